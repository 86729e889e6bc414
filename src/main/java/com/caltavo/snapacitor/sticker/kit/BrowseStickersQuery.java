/*
 * Describes one GraphQL query that asks the sticker API for several categories, each with a name
 * and its stickers, and turns the JSON reply into a tree of immutable objects. A Builder collects
 * up to four optional variables as Input values. The constructor checks them and wraps them in
 * Variables, which lists them in a value map and also writes them into the request body. When a
 * reply arrives, parse hands the bytes to the library parser. The parser uses responseFieldMapper
 * to walk Data, Sticker, CategoryStickers, StickerSection and Category, down to the Item type
 * shared with SearchStickerQuery. Each level pairs a field table with a Mapper that reads those
 * fields and a marshaller that writes them back by the same array indices.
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
import com.caltavo.snapacitor.sticker.kit.SearchStickerQuery.Item;
import com.caltavo.snapacitor.sticker.kit.type.CountryCode;
import com.caltavo.snapacitor.sticker.kit.type.Locale;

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
 * Sticker categories to browse, each with its name and its stickers. The stickers have the same
 * shape as SearchStickerQuery's results, so its Item class is reused.
 */
public final class BrowseStickersQuery implements Query<BrowseStickersQuery.Data, BrowseStickersQuery.Data, BrowseStickersQuery.Variables> {
  /**
   * The sha256 of the minified QUERY_DOCUMENT: regenerate it whenever the document changes.
   */
  public static final String OPERATION_ID = "ef2dd39a6359ce2c18b35d89706e460c538be3cbbb509c5c8f08227ef64d12cd";

  /**
   * The defaults declared here (5 categories of 12 stickers, US, EN_US) apply on the server
   * whenever a variable is left out of the request.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BrowseStickers($categoryCount: Int = 5, $stickerCount: Int = 12, $countryCode: CountryCode = US, $locale: Locale = EN_US) {\n"
        + "  sticker {\n"
        + "    __typename\n"
        + "    categoryStickers(req: {categoryStickersParams: {numberCategories: $categoryCount, numberResultsPerCategory: $stickerCount}, stickerUserContext: {countryCode: $countryCode, localTimeZoneUTCOffsetMinutes: 2, locale: $locale}}) {\n"
        + "      __typename\n"
        + "      stickerSection {\n"
        + "        __typename\n"
        + "        categories {\n"
        + "          __typename\n"
        + "          name\n"
        + "          items {\n"
        + "            __typename\n"
        + "            itemType\n"
        + "            id\n"
        + "            pngURL\n"
        + "            thumbnailURL\n"
        + "          }\n"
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
      return "BrowseStickers";
    }
  };

  /**
   * Built once in the constructor and never replaced, so variables(), request composition and
   * argument resolution all see the same inputs for the life of the query object.
   */
  private final BrowseStickersQuery.Variables variables;

  /**
   * Each Input must itself be non-null, though it may be absent or hold a null value; a plain null
   * makes Utils.checkNotNull throw a NullPointerException carrying the given message, so the
   * failure shows up here and not when the body is written.
   */
  public BrowseStickersQuery(@NotNull Input<Integer> categoryCount,
      @NotNull Input<Integer> stickerCount, @NotNull Input<CountryCode> countryCode,
      @NotNull Input<Locale> locale) {
    Utils.checkNotNull(categoryCount, "categoryCount == null");
    Utils.checkNotNull(stickerCount, "stickerCount == null");
    Utils.checkNotNull(countryCode, "countryCode == null");
    Utils.checkNotNull(locale, "locale == null");
    variables = new BrowseStickersQuery.Variables(categoryCount, stickerCount, countryCode, locale);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public BrowseStickersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BrowseStickersQuery.Data> responseFieldMapper() {
    // Returns a fresh mapper tree on each call; the parser applies it to the JSON data object to
    // build Data.
    return new BrowseStickersQuery.Data.Mapper();
  }

  /**
   * Every variable starts absent, so builder().build() sends no variables and the server falls
   * back to 5 categories, 12 stickers, US and EN_US.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BrowseStickersQuery.Data> parse(@NotNull BufferedSource source,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the whole JSON reply from the source, using the supplied adapters for custom scalars;
    // GraphQL errors listed in the reply come back inside the Response alongside any data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BrowseStickersQuery.Data> parse(@NotNull ByteString byteString,
      @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so both ByteString overloads share the BufferedSource
    // parsing path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<BrowseStickersQuery.Data> parse(@NotNull final BufferedSource source)
      throws IOException {
    // Same as the two-argument overload but with ScalarTypeAdapters.DEFAULT, for callers that
    // register no custom scalar adapters.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BrowseStickersQuery.Data> parse(@NotNull final ByteString byteString)
      throws IOException {
    return parse(new Buffer().write(byteString), ScalarTypeAdapters.DEFAULT);
  }

  @Override
  @NotNull
  public ByteString composeRequestBody(@NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // Automatic persisted queries are off and the document is included, so the body carries the
    // operation name, the variables and the full query text but no persisted-query extension.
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
    // Passing true and false sends only the OPERATION_ID hash in a persisted-query extension,
    // without the query text; the server can resolve that only if it already holds this exact
    // minified document.
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    );
  }

  @Override
  public String operationId() {
    // Supplies the value that the persisted-query extension carries when automatic persisted
    // queries are turned on.
    return OPERATION_ID;
  }

  @Override
  public BrowseStickersQuery.Data wrapData(BrowseStickersQuery.Data data) {
    // Data is already the type callers receive, so it is returned unchanged.
    return data;
  }

  /**
   * Holds the four inputs and exposes them two ways: valueMap resolves variable references in
   * field arguments, and marshaller writes the variables object of the request body.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> categoryCount;

    private final Input<Integer> stickerCount;

    private final Input<CountryCode> countryCode;

    private final Input<Locale> locale;

    /**
     * Only defined inputs get an entry, so the map is empty when nothing was set. Entries keep the
     * insertion order categoryCount, stickerCount, countryCode, locale.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * For example, categoryCount set to 3 with the rest absent gives the map {categoryCount=3};
     * the server then fills in 12 stickers per category, US and EN_US.
     */
    Variables(@NotNull Input<Integer> categoryCount, @NotNull Input<Integer> stickerCount,
        @NotNull Input<CountryCode> countryCode, @NotNull Input<Locale> locale) {
      this.categoryCount = categoryCount;
      this.stickerCount = stickerCount;
      this.countryCode = countryCode;
      this.locale = locale;
      // As in SearchStickerQuery, an absent Input stays out of the map so the document default
      // applies, and a defined null is sent as an explicit null.
      if (categoryCount.defined) {
        this.valueMap.put("categoryCount", categoryCount.value);
      }
      if (stickerCount.defined) {
        this.valueMap.put("stickerCount", stickerCount.value);
      }
      if (countryCode.defined) {
        this.valueMap.put("countryCode", countryCode.value);
      }
      if (locale.defined) {
        this.valueMap.put("locale", locale.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so resolving arguments cannot alter the variables that will
      // be sent.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each defined input under the same name the document declares and skips absent ones,
      // so the body always agrees with valueMap.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (categoryCount.defined) {
            // writeInt with a null value writes a JSON null, which is how a defined null count
            // reaches the server.
            writer.writeInt("categoryCount", categoryCount.value);
          }
          if (stickerCount.defined) {
            writer.writeInt("stickerCount", stickerCount.value);
          }
          if (countryCode.defined) {
            // Enums travel as their raw string form; a defined null enum is written as a JSON null
            // rather than calling rawValue on it.
            writer.writeString("countryCode", countryCode.value != null ? countryCode.value.rawValue() : null);
          }
          if (locale.defined) {
            writer.writeString("locale", locale.value != null ? locale.value.rawValue() : null);
          }
        }
      };
    }
  }

  /**
   * The sticker object under the data root, carrying the categoryStickers field with the same
   * argument tree as the query document.
   */
  public static class Sticker {
    /**
     * Index 0 is __typename and index 1 is categoryStickers, and the marshaller and Mapper below
     * address fields only by these positions, so reordering the array would pair values with the
     * wrong fields. In the argument map, each Variable entry names a key looked up in
     * Variables.valueMap. localTimeZoneUTCOffsetMinutes is a fixed string that callers cannot
     * change. The map must stay in step with the req argument in QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("categoryStickers", "categoryStickers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("req", new UnmodifiableMapBuilder<String, Object>(2)
          .put("categoryStickersParams", new UnmodifiableMapBuilder<String, Object>(2)
            .put("numberCategories", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "categoryCount")
            .build())
            .put("numberResultsPerCategory", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "stickerCount")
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

    final @NotNull CategoryStickers categoryStickers;

    /**
     * Both fields are required, so a reply lacking __typename or categoryStickers fails here with
     * a NullPointerException instead of producing a half-built object.
     */
    public Sticker(@NotNull String __typename, @NotNull CategoryStickers categoryStickers) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categoryStickers = Utils.checkNotNull(categoryStickers, "categoryStickers == null");
    }

    public @NotNull CategoryStickers categoryStickers() {
      return this.categoryStickers;
    }

    /**
     * Rebuilds the JSON shape this object was read from, field by field, and hands the nested
     * object to its own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Sticker.this.__typename);
          writer.writeObject($responseFields[1], Sticker.this.categoryStickers.marshaller());
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Sticker> {
      /**
       * Each Mapper creates one child mapper and reuses it for every object it reads.
       */
      final CategoryStickers.Mapper categoryStickersFieldMapper = new CategoryStickers.Mapper();

      @Override
      public Sticker map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // categoryStickers is marked required in the field table, so a null in the JSON ends the
        // mapping with an exception rather than yielding a Sticker without it.
        final CategoryStickers categoryStickers = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CategoryStickers>() {
          @Override
          public CategoryStickers read(ResponseReader reader) {
            return categoryStickersFieldMapper.map(reader);
          }
        });
        return new Sticker(__typename, categoryStickers);
      }
    }
  }

  /**
   * Wraps the optional stickerSection. Unlike the levels above, it may be null, so callers must
   * check stickerSection() before walking into the categories.
   */
  public static class CategoryStickers {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("stickerSection", "stickerSection", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable StickerSection stickerSection;

    public CategoryStickers(@NotNull String __typename, @Nullable StickerSection stickerSection) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Stored without a null check because the field table marks stickerSection optional.
      this.stickerSection = stickerSection;
    }

    public @Nullable StickerSection stickerSection() {
      return this.stickerSection;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], CategoryStickers.this.__typename);
          // A missing section is written back as a JSON null rather than left out.
          writer.writeObject($responseFields[1], CategoryStickers.this.stickerSection != null ? CategoryStickers.this.stickerSection.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<CategoryStickers> {
      final StickerSection.Mapper stickerSectionFieldMapper = new StickerSection.Mapper();

      @Override
      public CategoryStickers map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // When the JSON value is null this reader is not invoked, and stickerSection stays null.
        final StickerSection stickerSection = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<StickerSection>() {
          @Override
          public StickerSection read(ResponseReader reader) {
            return stickerSectionFieldMapper.map(reader);
          }
        });
        return new CategoryStickers(__typename, stickerSection);
      }
    }
  }

  /**
   * Holds the category list. categories is required, so an empty list is accepted but a null one
   * fails in the constructor.
   */
  public static class StickerSection {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull List<Category> categories;

    public StickerSection(@NotNull String __typename, @NotNull List<Category> categories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categories = Utils.checkNotNull(categories, "categories == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], StickerSection.this.__typename);
          // Each category writes its own fields through its marshaller, keeping the order of the
          // original list.
          writer.writeList($responseFields[1], StickerSection.this.categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Category $item : (List<Category>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<StickerSection> {
      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public StickerSection map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls the ListReader once per element of the JSON array, in order, and each
        // element is read as an object by the one shared category mapper.
        final List<Category> categories = reader.readList($responseFields[1], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new StickerSection(__typename, categories);
      }
    }
  }

  /**
   * One named category and its stickers, each read with the Item mapper from SearchStickerQuery so
   * both queries yield the same item type.
   */
  public static class Category {
    /**
     * Positions 0, 1 and 2 are __typename, name and items, matching the indices the marshaller and
     * Mapper use below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("items", "items", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String name;

    final @NotNull List<Item> items;

    public Category(@NotNull String __typename, @NotNull String name, @NotNull List<Item> items) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = Utils.checkNotNull(name, "name == null");
      this.items = Utils.checkNotNull(items, "items == null");
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Category.this.__typename);
          writer.writeString($responseFields[1], Category.this.name);
          // Stickers are written back in list order through Item's own marshaller.
          writer.writeList($responseFields[2], Category.this.items, new ResponseWriter.ListWriter() {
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

    public static final class Mapper implements ResponseFieldMapper<Category> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // For example, a category whose items array holds 12 elements becomes a list of 12 Item
        // objects in the reply's order; an empty array gives an empty list.
        final List<Item> items = reader.readList($responseFields[2], new ResponseReader.ListReader<Item>() {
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
        return new Category(__typename, name, items);
      }
    }
  }

  /**
   * Root of the result, holding the single required sticker field; responseFieldMapper hands the
   * parser a Data.Mapper, so mapping of this query starts here.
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
          // Writing starts at the root and recurses through every nested marshaller down to the
          // items.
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
   * Collects optional variables. For each setter the last call wins, and build can be called again
   * to get a separate query with the same settings.
   */
  public static final class Builder {
    /**
     * Inputs start absent, so a variable that is never set is left out of the request and the
     * document default applies.
     */
    private @NotNull Input<Integer> categoryCount = Input.absent();

    private @NotNull Input<Integer> stickerCount = Input.absent();

    private @NotNull Input<CountryCode> countryCode = Input.absent();

    private @NotNull Input<Locale> locale = Input.absent();

    Builder() {
    }

    public Builder categoryCount(@Nullable Integer categoryCount) {
      // Input.fromNullable marks the input defined even for null, so passing null sends an
      // explicit null instead of the default of 5; leave the setter uncalled to keep the default.
      this.categoryCount = Input.fromNullable(categoryCount);
      return this;
    }

    public Builder stickerCount(@Nullable Integer stickerCount) {
      // Same rule: null sends a JSON null, while an unset value lets the server use 12.
      this.stickerCount = Input.fromNullable(stickerCount);
      return this;
    }

    public Builder countryCode(@Nullable CountryCode countryCode) {
      // Null sends a JSON null; left unset, the server uses US.
      this.countryCode = Input.fromNullable(countryCode);
      return this;
    }

    public Builder locale(@Nullable Locale locale) {
      // Null sends a JSON null; left unset, the server uses EN_US.
      this.locale = Input.fromNullable(locale);
      return this;
    }

    public BrowseStickersQuery build() {
      // Hands the four inputs to the constructor, which checks that none is a null Input and fixes
      // them for the life of the query.
      return new BrowseStickersQuery(categoryCount, stickerCount, countryCode, locale);
    }
  }
}
