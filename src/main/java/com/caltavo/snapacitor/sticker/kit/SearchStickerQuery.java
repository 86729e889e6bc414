/*
 * Builds the SearchSticker GraphQL request and turns its JSON reply into typed objects. A caller
 * creates the query through builder() or the constructor, which packs the arguments into
 * Variables; the library then asks for queryDocument, variables and composeRequestBody to send it.
 * On the reply, parse hands the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper; Data.Mapper reads sticker and descends through Sticker, SearchStickers and
 * StickerResults to each Item, each mapper reading fields in the order of its $responseFields
 * array. The nested classes hold immutable results that can be written back out with their
 * marshallers and that memoize toString and hashCode.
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
import com.caltavo.snapacitor.sticker.kit.type.CountryCode;
import com.caltavo.snapacitor.sticker.kit.type.Locale;
import com.caltavo.snapacitor.sticker.kit.type.StickerItemType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The three type arguments are the reply data, the wrapped data and the variables; Data fills the
 * first two roles.
 */
public final class SearchStickerQuery implements Query<SearchStickerQuery.Data, SearchStickerQuery.Data, SearchStickerQuery.Variables> {
  /**
   * Handed out by operationId so the library can identify this operation by a fixed value as well
   * as by its document text.
   */
  public static final String OPERATION_ID = "9f3d7d2a0dc7fcf3f1e79efa064c23ead49591eca6e24a09248d82e89c19c78b";

  /**
   * Defaults in the document apply when a variable is left out of the request: count becomes 12,
   * countryCode US and locale EN_US. searchText is always put into the variables, so its default
   * never applies from this class. The time-zone offset is not a variable and is always sent as 2.
   * The text is minified once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query SearchSticker($searchText: String! = \"hi\", $count: Int = 12, $countryCode: CountryCode = US, $locale: Locale = EN_US) {\n"
        + "  sticker {\n"
        + "    __typename\n"
        + "    searchStickers(req: {searchStickersParams: {searchText: $searchText, numberResults: $count}, stickerUserContext: {countryCode: $countryCode, localTimeZoneUTCOffsetMinutes: 2, locale: $locale}}) {\n"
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
   * Fixed name the library reports for this operation; it matches the name after query in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SearchSticker";
    }
  };

  /**
   * Built once in the constructor and never replaced, so a query object always sends the same
   * arguments.
   */
  private final SearchStickerQuery.Variables variables;

  /**
   * Every argument must be non-null; to leave an optional one out, pass Input.absent(), which
   * keeps it out of the request so the document default applies.
   */
  public SearchStickerQuery(@NotNull String searchText, @NotNull Input<Integer> count,
      @NotNull Input<CountryCode> countryCode, @NotNull Input<Locale> locale) {
    Utils.checkNotNull(searchText, "searchText == null");
    Utils.checkNotNull(count, "count == null");
    Utils.checkNotNull(countryCode, "countryCode == null");
    Utils.checkNotNull(locale, "locale == null");
    variables = new SearchStickerQuery.Variables(searchText, count, countryCode, locale);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SearchStickerQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper tree is made on each call, starting at Data.Mapper, which holds the mappers for
   * the nested levels.
   */
  @Override
  public ResponseFieldMapper<SearchStickerQuery.Data> responseFieldMapper() {
    return new SearchStickerQuery.Data.Mapper();
  }

  /**
   * The optional arguments start absent here, so only the ones the caller sets are sent.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the whole reply from source, using the given adapters for custom scalars, and maps its
   * data through responseFieldMapper.
   */
  @Override
  public Response<SearchStickerQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer so the same parsing path as the BufferedSource overload is
   * used.
   */
  @Override
  public Response<SearchStickerQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Same as the first overload but with the library's default scalar adapters.
   */
  @Override
  public Response<SearchStickerQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchStickerQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Builds the body with the full document text and without persisted-query handling:
   * autoPersistQueries false, withQueryDocument true.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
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
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    );
  }

  /**
   * Lets the caller choose both flags, which the other two overloads fix at false and true.
   */
  @Override
  @NotNull
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is both the raw and the wrapped result type, so no wrapping is needed.
   */
  @Override
  public SearchStickerQuery.Data wrapData(SearchStickerQuery.Data data) {
    return data;
  }

  /**
   * Holds the four arguments and exposes them two ways: valueMap for the library and marshaller
   * for writing the JSON variables object. An optional argument takes part in either only when its
   * Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final String searchText;

    private final Input<Integer> count;

    private final Input<CountryCode> countryCode;

    private final Input<Locale> locale;

    /**
     * Insertion order fixes the key order: searchText first, then count, countryCode and locale
     * when defined. Marked transient so it stays out of any serialized form.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String searchText, @NotNull Input<Integer> count,
        @NotNull Input<CountryCode> countryCode, @NotNull Input<Locale> locale) {
      this.searchText = searchText;
      this.count = count;
      this.countryCode = countryCode;
      this.locale = locale;
      // searchText is required, so its key is always present; with count absent, countryCode set
      // to US and locale absent, the map holds just searchText and countryCode.
      this.valueMap.put("searchText", searchText);
      // defined is true for any Input made by Input.fromNullable, even with a null value, so an
      // explicit null is stored and sent; only Input.absent() leaves the key out.
      if (count.defined) {
        this.valueMap.put("count", count.value);
      }
      if (countryCode.defined) {
        this.valueMap.put("countryCode", countryCode.value);
      }
      if (locale.defined) {
        this.valueMap.put("locale", locale.value);
      }
    }

    public String searchText() {
      return searchText;
    }

    public Input<Integer> count() {
      return count;
    }

    public Input<CountryCode> countryCode() {
      return countryCode;
    }

    public Input<Locale> locale() {
      return locale;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot add or remove argument entries.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("searchText", searchText);
          if (count.defined) {
            writer.writeInt("count", count.value);
          }
          if (countryCode.defined) {
            writer.writeString("countryCode", countryCode.value != null ? countryCode.value.rawValue() : null);
          }
          if (locale.defined) {
            writer.writeString("locale", locale.value != null ? locale.value.rawValue() : null);
          }
        }
      };
    }
  }

  public static class Sticker {
    /**
     * Describes the two fields read and written for Sticker. The arguments map mirrors the
     * searchStickers call in QUERY_DOCUMENT: each Variable entry names the variable that fills it,
     * so numberResults takes count, while the time-zone offset is the literal "2".
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("searchStickers", "searchStickers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("req", new UnmodifiableMapBuilder<String, Object>(2)
          .put("searchStickersParams", new UnmodifiableMapBuilder<String, Object>(2)
            .put("searchText", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "searchText")
            .build())
            .put("numberResults", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "count")
            .build())
          .build())
          .put("stickerUserContext", new UnmodifiableMapBuilder<String, Object>(3)
            .put("countryCode", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "countryCode")
            .build())
            .put("localTimeZoneUTCOffsetMinutes", "2")
            .put("locale", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "locale")
            .build())
          .build())
        .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull SearchStickers searchStickers;

    /**
     * Both parts are required; a reply missing either one fails here in checkNotNull.
     */
    public Sticker(@NotNull String __typename, @NotNull SearchStickers searchStickers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.searchStickers = Utils.checkNotNull(searchStickers, "searchStickers == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull SearchStickers searchStickers() {
      return this.searchStickers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in the same order as $responseFields; the nested object supplies its
          // own marshaller.
          writer.writeString($responseFields[0], Sticker.this.__typename);
          writer.writeObject($responseFields[1], Sticker.this.searchStickers.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused; the fields are final, so the cached text keeps
      // matching this object's own fields.
      if ($toString == null) {
        $toString = "Sticker{"
          + "__typename=" + __typename + ", "
          + "searchStickers=" + searchStickers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Sticker) {
        Sticker that = (Sticker) o;
        return (this.__typename.equals(that.__typename))
         && (this.searchStickers.equals(that.searchStickers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and memoized. Starting from 1, each field multiplies by 1000003 then XORs in
      // that field's hash: here ((1 * 1000003) ^ typenameHash) * 1000003 ^ searchStickersHash,
      // with int overflow wrapping. Two threads may both compute it, but they get the same value,
      // and $hashCode is written before the volatile flag that publishes it.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= searchStickers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode; transient so they are not serialized, and volatile so a
     * value set by one thread is seen by others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Sticker> {
      /**
       * Created once with this mapper and reused for every searchStickers object it reads.
       */
      final SearchStickers.Mapper searchStickersFieldMapper = new SearchStickers.Mapper();

      @Override
      public Sticker map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The nested object is read through its own reader, so SearchStickers.Mapper sees only
        // that object's fields.
        final SearchStickers searchStickers = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SearchStickers>() {
          @Override
          public SearchStickers read(ResponseReader reader) {
            return searchStickersFieldMapper.map(reader);
          }
        });
        return new Sticker(__typename, searchStickers);
      }
    }
  }

  public static class SearchStickers {
    /**
     * stickerResults is marked optional, unlike the other object fields, so a reply may leave it
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("stickerResults", "stickerResults", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable StickerResults stickerResults;

    /**
     * Only __typename is checked; stickerResults may be null when the reply has no results object.
     */
    public SearchStickers(@NotNull String __typename, @Nullable StickerResults stickerResults) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.stickerResults = stickerResults;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable StickerResults stickerResults() {
      return this.stickerResults;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], SearchStickers.this.__typename);
          // A null stickerResults is written as null instead of calling a marshaller on it.
          writer.writeObject($responseFields[1], SearchStickers.this.stickerResults != null ? SearchStickers.this.stickerResults.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchStickers{"
          + "__typename=" + __typename + ", "
          + "stickerResults=" + stickerResults
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchStickers) {
        SearchStickers that = (SearchStickers) o;
        // Two null stickerResults count as equal.
        return (this.__typename.equals(that.__typename))
         && ((this.stickerResults == null) ? (that.stickerResults == null) : this.stickerResults.equals(that.stickerResults));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null stickerResults adds 0 to the hash, matching the equals rule above.
        h ^= (stickerResults == null) ? 0 : stickerResults.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SearchStickers> {
      final StickerResults.Mapper stickerResultsFieldMapper = new StickerResults.Mapper();

      @Override
      public SearchStickers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // When the field is null in the reply, stickerResults stays null, which the constructor
        // allows.
        final StickerResults stickerResults = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<StickerResults>() {
          @Override
          public StickerResults read(ResponseReader reader) {
            return stickerResultsFieldMapper.map(reader);
          }
        });
        return new SearchStickers(__typename, stickerResults);
      }
    }
  }

  public static class StickerResults {
    /**
     * items is non-optional here, so the list itself must be present, although it may be empty.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<Item> items;

    public StickerResults(@NotNull String __typename, @NotNull List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // An empty list is accepted; only a missing list fails.
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull List<Item> items() {
      return this.items;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], StickerResults.this.__typename);
          // Each element is written as an object through that Item's own marshaller, keeping the
          // list order; the cast holds because the writer passes back the items list given above.
          writer.writeList($responseFields[1], StickerResults.this.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "StickerResults{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof StickerResults) {
        StickerResults that = (StickerResults) o;
        return (this.__typename.equals(that.__typename))
         && (this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // List.hashCode depends on each element and its position, so the same items in another
        // order give another hash.
        h ^= items.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<StickerResults> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public StickerResults map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Elements are read in reply order; each one is mapped by the single shared Item mapper.
        final List<Item> items = reader.readList($responseFields[1], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new StickerResults(__typename, items);
      }
    }
  }

  public static class Item {
    /**
     * All five fields are required strings in the reply; itemType arrives as a string and the
     * mapper turns it into a StickerItemType.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("itemType", "itemType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("pngURL", "pngURL", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("thumbnailURL", "thumbnailURL", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull StickerItemType itemType;

    final @NotNull String id;

    final @NotNull String pngURL;

    final @NotNull String thumbnailURL;

    /**
     * Every field is required, so an item missing any one of them, or whose itemType string was
     * null, fails here.
     */
    public Item(@NotNull String __typename, @NotNull StickerItemType itemType, @NotNull String id,
        @NotNull String pngURL, @NotNull String thumbnailURL) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.itemType = Utils.checkNotNull(itemType, "itemType == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.pngURL = Utils.checkNotNull(pngURL, "pngURL == null");
      this.thumbnailURL = Utils.checkNotNull(thumbnailURL, "thumbnailURL == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull StickerItemType itemType() {
      return this.itemType;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String pngURL() {
      return this.pngURL;
    }

    public @NotNull String thumbnailURL() {
      return this.thumbnailURL;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Item.this.__typename);
          // The enum goes back out as its rawValue string, the reverse of the conversion in
          // Mapper.
          writer.writeString($responseFields[1], Item.this.itemType.rawValue());
          writer.writeString($responseFields[2], Item.this.id);
          writer.writeString($responseFields[3], Item.this.pngURL);
          writer.writeString($responseFields[4], Item.this.thumbnailURL);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "__typename=" + __typename + ", "
          + "itemType=" + itemType + ", "
          + "id=" + id + ", "
          + "pngURL=" + pngURL + ", "
          + "thumbnailURL=" + thumbnailURL
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // Compares all five fields, including __typename.
        return (this.__typename.equals(that.__typename))
         && (this.itemType.equals(that.itemType))
         && (this.id.equals(that.id))
         && (this.pngURL.equals(that.pngURL))
         && (this.thumbnailURL.equals(that.thumbnailURL));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-then-XOR scheme as the other classes, applied to five fields in
        // declaration order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= itemType.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= pngURL.hashCode();
        h *= 1000003;
        h ^= thumbnailURL.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Item> {
      @Override
      public Item map(ResponseReader reader) {
        // Reads the fields in $responseFields order.
        final String __typename = reader.readString($responseFields[0]);
        final StickerItemType itemType;
        String itemTypeStr = reader.readString($responseFields[1]);
        // A missing itemType stays null, which the Item constructor then rejects; a present one is
        // converted with StickerItemType.safeValueOf.
        itemType = itemTypeStr != null ? StickerItemType.safeValueOf(itemTypeStr) : null;
        final String id = reader.readString($responseFields[2]);
        final String pngURL = reader.readString($responseFields[3]);
        final String thumbnailURL = reader.readString($responseFields[4]);
        return new Item(__typename, itemType, id, pngURL, thumbnailURL);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The top-level sticker field, required and without arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sticker", "sticker", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull Sticker sticker;

    /**
     * A reply without sticker fails here.
     */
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
          // Writes sticker through its own marshaller, which recurses down to each Item.
          writer.writeObject($responseFields[0], sticker.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sticker=" + sticker
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.sticker.equals(that.sticker));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field the hash is (1 * 1000003) ^ stickerHash; for a sticker hash of 5 that is
        // 1000003 ^ 5 = 1000006.
        int h = 1;
        h *= 1000003;
        h ^= sticker.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Sticker.Mapper stickerFieldMapper = new Sticker.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The mapper chain starts here; each level keeps one child mapper and reuses it.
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

  public static final class Builder {
    /**
     * No default: build fails if searchText was never set.
     */
    private @NotNull String searchText;

    /**
     * Optional inputs start absent, leaving them out of the request so the document defaults
     * apply.
     */
    private @NotNull Input<Integer> count = Input.absent();

    private @NotNull Input<CountryCode> countryCode = Input.absent();

    private @NotNull Input<Locale> locale = Input.absent();

    Builder() {
    }

    public Builder searchText(@NotNull String searchText) {
      this.searchText = searchText;
      return this;
    }

    /**
     * Input.fromNullable marks the value defined even when it is null, so count(null) sends an
     * explicit null instead of letting the default 12 apply.
     */
    public Builder count(@Nullable Integer count) {
      this.count = Input.fromNullable(count);
      return this;
    }

    public Builder countryCode(@Nullable CountryCode countryCode) {
      this.countryCode = Input.fromNullable(countryCode);
      return this;
    }

    public Builder locale(@Nullable Locale locale) {
      this.locale = Input.fromNullable(locale);
      return this;
    }

    /**
     * Takes an Input as is, so a caller can reset the value to Input.absent(); the Input itself
     * must not be null.
     */
    public Builder countInput(@NotNull Input<Integer> count) {
      this.count = Utils.checkNotNull(count, "count == null");
      return this;
    }

    public Builder countryCodeInput(@NotNull Input<CountryCode> countryCode) {
      this.countryCode = Utils.checkNotNull(countryCode, "countryCode == null");
      return this;
    }

    public Builder localeInput(@NotNull Input<Locale> locale) {
      this.locale = Utils.checkNotNull(locale, "locale == null");
      return this;
    }

    /**
     * searchText is the only required argument; the optional inputs pass through as held, and the
     * query constructor checks them again.
     */
    public SearchStickerQuery build() {
      Utils.checkNotNull(searchText, "searchText == null");
      return new SearchStickerQuery(searchText, count, countryCode, locale);
    }
  }
}
