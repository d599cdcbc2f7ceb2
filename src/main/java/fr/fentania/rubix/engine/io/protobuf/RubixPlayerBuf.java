/*
 * Defines the protobuf message RubixPlayerStore with two fields: banned (field 1, a zigzag-encoded
 * sint64 defaulting to -1, and required) and banReason (field 2, an optional string defaulting to
 * ""). The immutable message and its mutable Builder both track which fields were set in a
 * bitField0_ presence mask, bit 0x1 for banned and bit 0x2 for banReason. Every parseFrom overload
 * goes through PARSER into the private stream constructor. Builders produce messages through
 * buildPartial. The static block at the end builds the schema descriptor that the reflection
 * accessors rely on.
 */
package fr.fentania.rubix.engine.io.protobuf;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class RubixPlayerBuf {
  /**
   * Only holds the nested types and the schema, so it is never instantiated.
   */
  private RubixPlayerBuf() {}
  /**
   * Empty because the schema declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  public static final class RubixPlayerStore extends
      GeneratedMessage
      implements RubixPlayerStoreOrBuilder {
    /**
     * Only unknown fields are copied here; buildPartial assigns the field values and presence bits
     * right after.
     */
    private RubixPlayerStore(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used once, for the default instance, whose values are then set by initFields in the static
     * block.
     */
    private RubixPlayerStore(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final RubixPlayerStore defaultInstance;
    public static RubixPlayerStore getDefaultInstance() {
      return defaultInstance;
    }

    public RubixPlayerStore getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag. A
     * tag is (field number << 3) | wire type, so 8 = 1<<3|0 is banned as a varint and 18 = 2<<3|2
     * is banReason as length-delimited bytes. Any other tag is kept in unknownFields, so it is
     * written back out unchanged.
     */
    private RubixPlayerStore(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Setting defaults first means any field missing from the stream reads as -1 or "", with its
      // presence bit still clear.
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              // Zigzag decoding maps 1 back to -1, so the default costs a single byte on the wire.
              banned_ = input.readSInt64();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // The raw bytes are kept as they are and only decoded to a String when getBanReason
              // is first called.
              banReason_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so that callers such as Builder.mergeFrom can keep
        // what was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so the unfinished message always has a usable unknown field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RubixPlayerBuf.internal_static_protobuf_RubixPlayerStore_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RubixPlayerBuf.internal_static_protobuf_RubixPlayerStore_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RubixPlayerStore.class, RubixPlayerStore.Builder.class);
    }

    /**
     * parsePartialFrom skips the required-field check. The library's parseFrom overloads then
     * check isInitialized, so data without banned is rejected.
     */
    public static Parser<RubixPlayerStore> PARSER =
        new AbstractParser<RubixPlayerStore>() {
      public RubixPlayerStore parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RubixPlayerStore(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RubixPlayerStore> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask: 0x1 means banned was set or parsed, and 0x2 the same for banReason.
     */
    private int bitField0_;
    public static final int BANNED_FIELD_NUMBER = 1;
    private long banned_;
    /**
     * Tells an explicit -1 apart from the default -1, which getBanned alone can't.
     */
    public boolean hasBanned() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getBanned() {
      return banned_;
    }

    public static final int BANREASON_FIELD_NUMBER = 2;
    private Object banReason_;
    public boolean hasBanReason() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes lazily. The String is cached only when the bytes are valid UTF-8, so invalid input
     * keeps its original bytes for getBanReasonBytes and writeTo.
     */
    public String getBanReason() {
      Object ref = banReason_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          banReason_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes and caches the bytes, so banReason_ switches between String and ByteString forms
     * without changing the value.
     */
    public ByteString getBanReasonBytes() {
      Object ref = banReason_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        banReason_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      banned_ = -1L;
      banReason_ = "";
    }
    /**
     * -1 means not yet computed, 0 means false and 1 means true; this is safe to cache because the
     * message never changes.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // banned is the only required field, so this is the whole initialization check.
      if (!hasBanned()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * getSerializedSize is called first so the size is cached before any writing. Only fields
     * whose presence bit is set are written, in field-number order, then the unknown fields. For
     * example, banned = -1 with no reason writes two bytes: tag 8 and zigzag value 1.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeSInt64(1, banned_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getBanReasonBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Uses the same presence rules as writeTo. For example, banned = 0 plus banReason "ab" gives 2
     * bytes for field 1 and 1 tag + 1 length + 2 bytes = 4 for field 2, 6 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeSInt64Size(1, banned_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getBanReasonBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every overload delegates to PARSER, so the missing-banned check applies to each of them.
     */
    public static RubixPlayerStore parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RubixPlayerStore parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RubixPlayerStore parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RubixPlayerStore parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RubixPlayerStore parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RubixPlayerStore parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, unlike parseFrom.
     */
    public static RubixPlayerStore parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RubixPlayerStore parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RubixPlayerStore parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static RubixPlayerStore parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RubixPlayerStore.Builder newBuilder() { return Builder.create(); }
    public RubixPlayerStore.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields that are set in the prototype, through mergeFrom.
     */
    public static RubixPlayerStore.Builder newBuilder(RubixPlayerStore prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public RubixPlayerStore.Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when a builder has a parent builder to notify of changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable form with its own presence mask and defaults. Fields can be set in any order, but
     * build() fails until banned is set.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RubixPlayerStoreOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RubixPlayerBuf.internal_static_protobuf_RubixPlayerStore_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RubixPlayerBuf.internal_static_protobuf_RubixPlayerStore_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RubixPlayerStore.class, RubixPlayerStore.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The message has no nested message fields, so there are no field builders to create.
       */
      private void maybeForceBuilderInitialization() {
        if (RubixPlayerStore.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both values to their defaults and clears both presence bits, matching a fresh
       * builder.
       */
      public Builder clear() {
        super.clear();
        banned_ = -1L;
        bitField0_ = (bitField0_ & ~0x00000001);
        banReason_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Goes through buildPartial, so cloning a builder that lacks banned does not throw.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RubixPlayerBuf.internal_static_protobuf_RubixPlayerStore_descriptor;
      }

      public RubixPlayerStore getDefaultInstanceForType() {
        return RubixPlayerStore.getDefaultInstance();
      }

      /**
       * For example, newBuilder().setBanReason("x").build() throws, because bit 0x1 is clear.
       */
      public RubixPlayerStore build() {
        RubixPlayerStore result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Values are copied whatever the bits say, but only the set bits carry over. An unset field
       * therefore still reads as its default and reports has…() as false.
       */
      public RubixPlayerStore buildPartial() {
        RubixPlayerStore result = new RubixPlayerStore(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.banned_ = banned_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.banReason_ = banReason_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A message of the same type takes the typed path below; any other message is merged by the
       * library through reflection.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RubixPlayerStore) {
          return mergeFrom((RubixPlayerStore)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only fields present in other overwrite this builder. banReason_ is copied in whatever form
       * it holds, String or ByteString, without decoding.
       */
      public Builder mergeFrom(RubixPlayerStore other) {
        if (other == RubixPlayerStore.getDefaultInstance()) return this;
        if (other.hasBanned()) {
          setBanned(other.getBanned());
        }
        if (other.hasBanReason()) {
          bitField0_ |= 0x00000002;
          banReason_ = other.banReason_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, because the builder can still change between calls.
       */
      public final boolean isInitialized() {
        if (!hasBanned()) {
          return false;
        }
        return true;
      }

      /**
       * On a parse error the partial message is merged before the exception is rethrown, so the
       * builder keeps the fields read so far.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RubixPlayerStore parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RubixPlayerStore) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      /**
       * Holds the same -1 default as the message, so build() copies -1 unless setBanned is called.
       */
      private long banned_ = -1L;
      public boolean hasBanned() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public long getBanned() {
        return banned_;
      }
      /**
       * Sets the presence bit even for -1, so the value is written out and hasBanned becomes true.
       */
      public Builder setBanned(long value) {
        bitField0_ |= 0x00000001;
        banned_ = value;
        onChanged();
        return this;
      }
      public Builder clearBanned() {
        bitField0_ = (bitField0_ & ~0x00000001);
        banned_ = -1L;
        onChanged();
        return this;
      }

      private Object banReason_ = "";
      public boolean hasBanReason() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Unlike the message accessor, this caches the decoded String without checking that the
       * bytes are valid UTF-8.
       */
      public String getBanReason() {
        Object ref = banReason_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          banReason_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getBanReasonBytes() {
        Object ref = banReason_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          banReason_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null so that banReason_ is always a String or a ByteString.
       */
      public Builder setBanReason(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        banReason_ = value;
        onChanged();
        return this;
      }
      /**
       * The value comes from the default instance, which is "".
       */
      public Builder clearBanReason() {
        bitField0_ = (bitField0_ & ~0x00000002);
        banReason_ = getDefaultInstance().getBanReason();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8; getBanReason decodes them later.
       */
      public Builder setBanReasonBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        banReason_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:protobuf.RubixPlayerStore)
    }

    static {
      // All presence bits of the default instance stay clear, so it reports hasBanned() false and
      // fails isInitialized.
      defaultInstance = new RubixPlayerStore(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:protobuf.RubixPlayerStore)
  }

  /**
   * Read view shared by the message and its Builder, so code can accept either one.
   */
  public interface RubixPlayerStoreOrBuilder extends
      MessageOrBuilder {

    boolean hasBanned();
    long getBanned();

    boolean hasBanReason();
    String getBanReason();
    ByteString getBanReasonBytes();
  }
  private static Descriptors.Descriptor
    internal_static_protobuf_RubixPlayerStore_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable internal_static_protobuf_RubixPlayerStore_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file. Its field numbers, types and defaults must agree with the
    // tags and initFields used above, or reflection and parsing will disagree.
    String[] descriptorData = {
      "\n\024RubixPlayerBuf.proto\022\010protobuf\";\n\020Rubix" +
      "PlayerStore\022\022\n\006banned\030\001 \002(\022:\002-1\022\023\n\tbanRe" +
      "ason\030\002 \001(\t:\0B8\n$fr.fentania.rubix.engine." +
      "io.protobufB\016RubixPlayerBufH\001"
    };
    // Runs once the file descriptor is built. It stores that descriptor, takes its first message
    // type as RubixPlayerStore and builds the accessor table. The table maps the names "Banned"
    // and "BanReason" to the has, get and set methods.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_protobuf_RubixPlayerStore_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_protobuf_RubixPlayerStore_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_protobuf_RubixPlayerStore_descriptor,
              new String[] { "Banned", "BanReason", });
          // Returning null means there are no extensions to register.
          return null;
        }
      };
    // The empty array means this schema depends on no other descriptor files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
