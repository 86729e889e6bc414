/*
 * Describes one GraphQL query that asks the sticker API for a number of trending stickers and
 * turns the JSON reply into immutable objects. A Builder sets the single optional count. The
 * constructor wraps it in Variables, and the request body is composed from the query text, the
 * operation name and those variables. When a reply arrives, parse hands the bytes to the library
 * parser, which maps Data, then Sticker, then TrendingStickers. Its optional stickerResults is
 * read with SearchStickerQuery's StickerResults mapper. Each level pairs a field table with a
 * Mapper for reading and a marshaller for writing back, both addressing fields by array index.
 */
package com.caltavo.snapacitor.sticker.kit;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.caltavo.snapacitor.sticker.kit.SearchStickerQuery.StickerResults;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The most trending stickers first. The results have the same shape as SearchStickerQuery's, so
 * its StickerResults and Item classes are reused.
 */
public final class TrendingStickersQuery implements Query<TrendingStickersQuery.Data, TrendingStickersQuery.Data, TrendingStickersQuery.Variables> {
  /**
   * The sha256 of the minified QUERY_DOCUMENT: regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "47ea2499364778f29776f998766fad886e0dc89002b548bfe9f55517215bda59";

  /**
   * The server applies the default of 12 stickers when count is left out of the request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query TrendingStickers($count: Int = 12) {\n"
        + "  sticker {\n"
        + "    __typename\n"
        + "    trendingStickers(req: {trendingStickersParams: {numberResults: $count}}) {\n"
        + "      __typename\n"
        + "      stickerResults {\n"
        + "        __typename\n"
        + "        items {\n"
        + "          __typename\n"
        + "          itemType\n"
        + "          id\n"
        + "          pngURL\n"
        + "          thumbnailURL\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Fixed name that request bodies carry as the operation name and that identifies this query to
   * the library.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "TrendingStickers";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request made from this object sends
   * the same count.
   */
  private final TrendingStickersQuery.Variables variables;

  /**
   * count may be absent or hold a number or null, but it must be an Input; a plain null makes
   * checkNotNull throw a NullPointerException.
   */
  public TrendingStickersQuery(@NotNull Input<Integer> count) {
    Utils.checkNotNull(count, "count == null");
    variables = new TrendingStickersQuery.Variables(count);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public TrendingStickersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TrendingStickersQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper tree on each call, which the parser applies to the JSON data object.
    return new TrendingStickersQuery.Data.Mapper();
  }

  /**
   * With nothing set, builder().build() sends an empty variables object and the server returns its
   * default of 12 stickers.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TrendingStickersQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the whole JSON reply with the supplied scalar adapters; GraphQL errors in the reply
    // come back inside the Response with any data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TrendingStickersQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads reuse the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TrendingStickersQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT for callers that register no custom scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TrendingStickersQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Automatic persisted queries are off and the document is included, so the body holds the
    // operation name, the variables and the full query text.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody() {
    // Produces the same body as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Passing true and false sends only the OPERATION_ID hash without the query text, which the
    // server can resolve only if it already holds this exact minified document.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    // Supplies the value sent in the persisted-query extension when automatic persisted queries
    // are turned on.
    return OPERATION_ID;
  }

  @Override
  public TrendingStickersQuery.Data wrapData(TrendingStickersQuery.Data data) {
    // Data is already the type callers receive, so it is returned unchanged.
    return data;
  }

  /**
   * Holds the one input and exposes it both as a value map for resolving argument references and
   * as a marshaller for the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> count;

    /**
     * Empty when count is absent; otherwise it holds the single key count.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * For example, count set to 20 gives {count=20} and a request for 20 stickers; left absent,
     * the map stays empty and the server uses 12.
     */
    Variables(@NotNull Input<Integer> count) {
      this.count = count;
      // As in SearchStickerQuery, an absent count stays out of the map so the document default
      // applies, and a defined null is sent as an explicit null.
      if (count.defined) {
        this.valueMap.put("count", count.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so argument resolution cannot alter what will be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (count.defined) {
            // A defined null is written as a JSON null, keeping the body in step with valueMap.
            writer.writeInt("count", count.value);
          }
        }
      };
    }
  }

  /**
   * The sticker object under the data root, carrying the trendingStickers field with its req
   * argument.
   */
  public static class Sticker {
    /**
     * Index 0 is __typename and index 1 is trendingStickers, and the marshaller and Mapper below
     * depend on that order. In the argument tree, numberResults refers to the variable count,
     * which is looked up in Variables.valueMap when the argument is resolved. It must match the
     * req argument in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("trendingStickers", "trendingStickers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("req", new UnmodifiableMapBuilder<String, Object>(1)
          .put("trendingStickersParams", new UnmodifiableMapBuilder<String, Object>(1)
            .put("numberResults", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "count")
            .build())
          .build())
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull TrendingStickers trendingStickers;

    /**
     * Both fields are required, so a reply lacking either fails here with a NullPointerException.
     */
    public Sticker(@NotNull String __typename, @NotNull TrendingStickers trendingStickers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.trendingStickers = Utils.checkNotNull(trendingStickers, "trendingStickers == null");
    }

    public @NotNull TrendingStickers trendingStickers() {
      return this.trendingStickers;
    }

    /**
     * Rebuilds the JSON shape this object was read from, handing the nested object to its own
     * marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Sticker.this.__typename);
          writer.writeObject($responseFields[1], Sticker.this.trendingStickers.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Sticker> {
      /**
       * Created once per Mapper and reused for every object read.
       */
      final TrendingStickers.Mapper trendingStickersFieldMapper = new TrendingStickers.Mapper();

      @Override
      public Sticker map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // trendingStickers is marked required in the field table, so a null in the JSON ends the
        // mapping with an exception.
        final TrendingStickers trendingStickers = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<TrendingStickers>() {
          @Override
          public TrendingStickers read(ResponseReader reader) {
            return trendingStickersFieldMapper.map(reader);
          }
        });
        return new Sticker(__typename, trendingStickers);
      }
    }
  }

  /**
   * Wraps the optional stickerResults, which may be null, so callers must check stickerResults()
   * before reading items.
   */
  public static class TrendingStickers {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("stickerResults", "stickerResults", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable StickerResults stickerResults;

    public TrendingStickers(@NotNull String __typename, @Nullable StickerResults stickerResults) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored without a null check because the field table marks stickerResults optional.
      this.stickerResults = stickerResults;
    }

    public @Nullable StickerResults stickerResults() {
      return this.stickerResults;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], TrendingStickers.this.__typename);
          // Missing results are written back as a JSON null rather than left out.
          writer.writeObject($responseFields[1], TrendingStickers.this.stickerResults != null ? TrendingStickers.this.stickerResults.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<TrendingStickers> {
      /**
       * The mapper comes from SearchStickerQuery, so trending results are read by exactly the same
       * code as search results.
       */
      final StickerResults.Mapper stickerResultsFieldMapper = new StickerResults.Mapper();

      @Override
      public TrendingStickers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Not invoked when the JSON value is null, in which case stickerResults stays null.
        final StickerResults stickerResults = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<StickerResults>() {
          @Override
          public StickerResults read(ResponseReader reader) {
            return stickerResultsFieldMapper.map(reader);
          }
        });
        return new TrendingStickers(__typename, stickerResults);
      }
    }
  }

  /**
   * Root of the result, holding the single required sticker field where mapping of this query
   * starts.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sticker", "sticker", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull Sticker sticker;

    public Data(@NotNull Sticker sticker) {
      this.sticker = Utils.checkNotNull(sticker, "sticker == null");
    }

    public @NotNull Sticker sticker() {
      return this.sticker;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writing starts at the root and recurses through every nested marshaller.
          writer.writeObject($responseFields[0], sticker.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Sticker.Mapper stickerFieldMapper = new Sticker.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final Sticker sticker = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Sticker>() {
          @Override
          public Sticker read(ResponseReader reader) {
            return stickerFieldMapper.map(reader);
          }
        });
        return new Data(sticker);
      }
    }
  }

  /**
   * Collects the optional count; the last call to the setter wins, and build can be called again
   * for a separate query.
   */
  public static final class Builder {
    /**
     * Starts absent, so an unset count is left out of the request and the server default of 12
     * applies.
     */
    private @NotNull Input<Integer> count = Input.absent();

    Builder() {
    }

    public Builder count(@Nullable Integer count) {
      // Input.fromNullable marks the input defined even for null, so passing null sends an
      // explicit null rather than the default of 12.
      this.count = Input.fromNullable(count);
      return this;
    }

    public TrendingStickersQuery build() {
      // Hands the input to the constructor, which rejects a null Input and fixes the count for the
      // life of the query.
      return new TrendingStickersQuery(count);
    }
  }
}
