/*
 * Defines the protocol buffer messages that store a list of world settings. CompressedRubixWorld
 * wraps a repeated field of RubixWorldStore entries. Each entry carries a name, the required flags
 * load, animals and monsters, an optional pvp flag and two optional strings, env and gamemode.
 * Reading goes through each type's PARSER, whose private constructor reads tag after tag and hands
 * nested entries to the RubixWorldStore PARSER; writing walks the same fields in field-number
 * order through writeTo and getSerializedSize. Builders assemble instances field by field, and
 * build() rejects any result whose required fields are unset. Both message types read descriptors
 * that the outer static block builds when the class loads.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a container for the two message types and the shared descriptor fields; the
 * private constructor stops instances from being made.
 */
public final class RubixWorldBuf {
  private RubixWorldBuf() {
  }

  /**
   * No extensions are declared for these messages, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      final ExtensionRegistry registry) {
  }

  /**
   * Read-only view shared by CompressedRubixWorld and its Builder, so code can inspect the world
   * entries without knowing which of the two it holds.
   */
  public interface CompressedRubixWorldOrBuilder
      extends
      MessageOrBuilder {

    List<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore>
    getWorldList();

    /**
     * Index counts from zero in the order entries were read or added; the valid range is 0 to
     * getWorldCount() - 1.
     */
    fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore getWorld(int index);

    int getWorldCount();

    /**
     * Same entries as getWorldList but typed as the read-only interface, which lets a Builder in
     * field-builder mode return live nested builders instead of built messages.
     */
    List<? extends fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStoreOrBuilder>
    getWorldOrBuilderList();

    fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStoreOrBuilder getWorldOrBuilder(
        int index);
  }

  /**
   * Immutable top-level message whose only field is the repeated world list. An instance comes
   * from the parsing constructor or from Builder.buildPartial, and in both cases its list is
   * frozen before anyone else sees it.
   */
  public static final class CompressedRubixWorld extends GeneratedMessage
      implements CompressedRubixWorldOrBuilder {

    /**
     * Used by Builder.buildPartial, which assigns world_ right after this returns; unknown fields
     * are taken from the builder so unrecognised wire data survives a round trip through a
     * builder.
     */
    private CompressedRubixWorld(final GeneratedMessage.Builder<?> builder) {

      super(builder);

      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only for the default instance; the boolean argument is ignored, and world_ stays null until
     * the static block calls initFields.
     */
    private CompressedRubixWorld(final boolean noInit) {

      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * One shared empty message created in the static block; Builder.mergeFrom compares against it
     * by identity to skip needless work.
     */
    private static final CompressedRubixWorld defaultInstance;

    public static CompressedRubixWorld getDefaultInstance() {

      return defaultInstance;
    }

    public CompressedRubixWorld getDefaultInstanceForType() {

      return defaultInstance;
    }

    /**
     * Fields read with tags this class does not handle; writeTo emits them unchanged after the
     * known field, so data from a newer schema is not lost.
     */
    private final UnknownFieldSet unknownFields;

    @Override

    public final UnknownFieldSet getUnknownFields() {

      return this.unknownFields;
    }

    /**
     * Reads one message until tag 0 (end of input) or until parseUnknownField reports an end-group
     * tag. Required fields are not checked here: AbstractParser.parseFrom checks isInitialized
     * afterwards, while parsePartialFrom leaves that check to the caller.
     */
    private CompressedRubixWorld(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {

      // Starts from the shared empty list so a message with no world entries still has a non-null,
      // immutable list.
      this.initFields();

      // Bit 0x1 records that world_ has been replaced by a private ArrayList, so the list is
      // allocated at most once and is wrapped as unmodifiable in finally only if it was allocated.
      int mutable_bitField0_ = 0;

      final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {

        for (boolean done = false; !done;) {

          // A tag packs the field number and the wire type as (number << 3) | type; readTag
          // returns 0 once the input is exhausted.
          final int tag = input.readTag();

          switch (tag) {
          case 0: {

            done = true;

            break;
          }
          default: {

            // Any tag other than 10 lands here, including field 1 sent with another wire type, and
            // is stored in unknownFields; false comes back only for an end-group tag, which ends
            // this message.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {

              done = true;
            }

            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Each
          // occurrence appends one entry, so entries keep their wire order and repeated
          // occurrences are all kept.
          case 10: {

            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {

              // Replaces the shared empty list on the first entry only, because the list from
              // Collections.emptyList() rejects add.
              this.world_ = new java.util.ArrayList<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore>();

              mutable_bitField0_ |= 0x00000001;
            }

            /**
             * repeated .protobuf.RubixWorldStore world = 1;
             */

            this.world_.add(input.readMessage(fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.PARSER, extensionRegistry));

            break;
          }
          }
        }

      } catch (final com.google.protobuf.InvalidProtocolBufferException e) {

        // Attaches the partly filled message so Builder.mergeFrom(CodedInputStream, ...) can still
        // merge the entries read before the error.
        throw e.setUnfinishedMessage(this);

      } catch (final java.io.IOException e) {

        // Other I/O failures are wrapped so callers see a single exception type, again carrying
        // the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);

      } finally {

        // Runs on success and on failure alike, so even a partial message holds an unmodifiable
        // list and a built unknown-field set.
        if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {

          this.world_ = Collections.unmodifiableList(this.world_);
        }

        this.unknownFields = unknownFields.build();

        // Hook from GeneratedMessage that freezes any extension data once parsing is over.
        this.makeExtensionsImmutable();
      }
    }

    /**
     * Reading this field triggers the outer class's static block if RubixWorldBuf has not yet been
     * initialised, so the descriptor is set before first use.
     */
    public static final Descriptors.Descriptor getDescriptor() {

      return RubixWorldBuf.internal_static_protobuf_CompressedRubixWorld_descriptor;
    }

    @Override

    protected FieldAccessorTable internalGetFieldAccessorTable() {

      // The table links the camel-case field names registered in the static block to accessor
      // methods on the message and Builder classes, for reflective access through the Message API;
      // it binds them on first call.
      return RubixWorldBuf.internal_static_protobuf_CompressedRubixWorld_fieldAccessorTable.ensureFieldAccessorsInitialized(fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.class, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.Builder.class);
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload below ends in parsePartialFrom, which just
     * runs the private parsing constructor.
     */
    public static Parser<CompressedRubixWorld> PARSER = new AbstractParser<CompressedRubixWorld>() {
      public CompressedRubixWorld parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

        return new CompressedRubixWorld(input, extensionRegistry);
      }
    };

    @Override
    public Parser<CompressedRubixWorld> getParserForType() {

      return PARSER;
    }

    /**
     * Field number of world; it is also the number inside tag 10 checked while parsing and passed
     * to writeMessage.
     */
    public static final int WORLD_FIELD_NUMBER = 1;

    /**
     * Either the shared empty list or an unmodifiable list set by parsing or by
     * Builder.buildPartial; it is not changed after the message is handed out.
     */
    private List<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore> world_;

    /**
     * repeated .protobuf.RubixWorldStore world = 1;
     */

    public List<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore> getWorldList() {

      // Returns the stored list itself rather than a copy; it has already been frozen, so callers
      // cannot change the message through it.
      return this.world_;
    }

    /**
     * repeated .protobuf.RubixWorldStore world = 1;
     */

    public List<? extends fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStoreOrBuilder> getWorldOrBuilderList() {

      // Same list as getWorldList; RubixWorldStore implements RubixWorldStoreOrBuilder, so no
      // conversion is needed.
      return this.world_;
    }

    /**
     * repeated .protobuf.RubixWorldStore world = 1;
     */

    public int getWorldCount() {

      return this.world_.size();
    }

    /**
     * repeated .protobuf.RubixWorldStore world = 1;
     */

    public RubixWorldStore getWorld(final int index) {

      // An index outside 0 to getWorldCount() - 1 makes the backing list throw
      // IndexOutOfBoundsException.
      return this.world_.get(index);
    }

    /**
     * repeated .protobuf.RubixWorldStore world = 1;
     */

    public RubixWorldStoreOrBuilder getWorldOrBuilder(final int index) {

      return this.world_.get(index);
    }

    private void initFields() {

      // Shared empty list, the starting value for the default instance and for each parse.
      this.world_ = Collections.emptyList();
    }

    /**
     * Caches isInitialized: -1 means not yet computed, 0 means false, 1 means true; the cache
     * stays valid because the fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;

    @Override

    public final boolean isInitialized() {

      final byte isInitialized = this.memoizedIsInitialized;

      if (isInitialized != -1) return isInitialized == 1;

      // The message counts as initialized only when every entry has all four of its required
      // fields; an empty list therefore passes at once.
      for (int i = 0; i < this.getWorldCount(); i++) {

        if (!this.getWorld(i).isInitialized()) {

          this.memoizedIsInitialized = 0;

          return false;
        }
      }

      this.memoizedIsInitialized = 1;

      return true;
    }

    /**
     * Writes each entry as field 1, length-delimited, in list order, then any preserved unknown
     * fields.
     */
    public void writeTo(final CodedOutputStream output) throws java.io.IOException {

      // Computes and caches the sizes of this message and of every entry first; writeMessage
      // prefixes each entry with its size, which is then read from the cache rather than
      // recomputed.
      this.getSerializedSize();

      for (int i = 0; i < this.world_.size(); i++) {

        // Example: an entry whose body is 5 bytes is written as tag byte 10, length byte 5 and the
        // 5 body bytes, 7 bytes in all.
        output.writeMessage(1, this.world_.get(i));
      }

      this.getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed; one computation then serves every later call because the message
     * is immutable.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {

      int size = this.memoizedSerializedSize;

      if (size != -1) return size;

      size = 0;

      for (int i = 0; i < this.world_.size(); i++) {

        // computeMessageSize counts the tag, the varint length prefix and the body; a 200-byte
        // entry needs a two-byte length because 200 exceeds 127, giving 1 + 2 + 200 = 203.
        size
            += CodedOutputStream.computeMessageSize(1, this.world_.get(i));
      }

      // Unknown fields kept from parsing add their own encoded size, matching what writeTo emits
      // after the entries.
      size += this.getUnknownFields().getSerializedSize();

      this.memoizedSerializedSize = size;

      return size;
    }

    private static final long serialVersionUID = 0L;

    static {

      // Built through the no-init constructor and then given the empty list, so the default
      // instance has no entries and serializes to zero bytes.
      defaultInstance = new CompressedRubixWorld(true);

      defaultInstance.initFields();
    }

    @Override

    protected Object writeReplace() throws ObjectStreamException {

      // Java serialization is routed through the replacement object supplied by GeneratedMessage.
      return super.writeReplace();
    }

    public static CompressedRubixWorld parseFrom(final ByteString data)

        throws InvalidProtocolBufferException {

      // The parser checks isInitialized after parsing and throws InvalidProtocolBufferException if
      // any entry lacks a required field; the same holds for the other parseFrom overloads.
      return PARSER.parseFrom(data);
    }

    public static CompressedRubixWorld parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CompressedRubixWorld parseFrom(final byte[] data)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data);
    }

    public static CompressedRubixWorld parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CompressedRubixWorld parseFrom(final InputStream input)

        throws java.io.IOException {

      return PARSER.parseFrom(input);
    }

    public static CompressedRubixWorld parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)

        throws java.io.IOException {

      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static CompressedRubixWorld parseDelimitedFrom(final InputStream input)

        throws java.io.IOException {

      // Reads a varint length first and then parses exactly that many bytes, so several messages
      // can share one stream; at end of stream the parser returns null instead of a message.
      return PARSER.parseDelimitedFrom(input);
    }

    public static CompressedRubixWorld parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)

        throws java.io.IOException {

      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static CompressedRubixWorld parseFrom(final CodedInputStream input)

        throws java.io.IOException {

      return PARSER.parseFrom(input);
    }

    public static CompressedRubixWorld parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)

        throws java.io.IOException {

      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // A fresh builder starts in list mode with the shared empty list and no ownership bit.
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld prototype) {
      // Copies the prototype's entries into a new builder; the frozen list is shared until the
      // builder first changes it.
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {

      // A builder tied to a parent is used when this message is edited as a nested field of
      // another builder; its changes then reach the parent through onChanged.
      final Builder builder = new Builder(parent);

      return builder;
    }

    /**
     * Mutable counterpart that keeps entries in one of two forms: a plain list in world_ while
     * worldBuilder_ is null, or a RepeatedFieldBuilder that also tracks nested builders. Each
     * accessor checks worldBuilder_ to reach whichever form is active, and only one form is live
     * at a time.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
        implements CompressedRubixWorldOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {

        return RubixWorldBuf.internal_static_protobuf_CompressedRubixWorld_descriptor;
      }

      @Override

      protected FieldAccessorTable internalGetFieldAccessorTable() {

        return RubixWorldBuf.internal_static_protobuf_CompressedRubixWorld_fieldAccessorTable.ensureFieldAccessorsInitialized(fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.class, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.Builder.class);
      }

      // Construct using fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.newBuilder()

      private Builder() {

        // Switches straight to field-builder mode only when the base-class flag
        // alwaysUseFieldBuilders is set; otherwise the lighter list mode is used.
        this.maybeForceBuilderInitialization();
      }

      private Builder(final BuilderParent parent) {

        super(parent);

        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {

        if (CompressedRubixWorld.alwaysUseFieldBuilders) {

          this.getWorldFieldBuilder();
        }
      }

      private static Builder create() {

        return new Builder();
      }

      public Builder clear() {

        super.clear();

        // In list mode the list is reset to the shared empty one and the ownership bit cleared, so
        // the next add allocates a new ArrayList instead of writing into a list that a built
        // message may hold.
        if (this.worldBuilder_ == null) {

          this.world_ = Collections.emptyList();

          this.bitField0_ = (this.bitField0_ & ~0x00000001);

        } else {

          this.worldBuilder_.clear();
        }

        return this;
      }

      public Builder clone() {

        // Goes through buildPartial so a builder whose entries are incomplete can still be cloned;
        // the copy then shares the frozen list until either side changes it.
        return create().mergeFrom(this.buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {

        return RubixWorldBuf.internal_static_protobuf_CompressedRubixWorld_descriptor;
      }

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld getDefaultInstanceForType() {

        return fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.getDefaultInstance();
      }

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld build() {

        final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld result = this.buildPartial();

        // Only entries with all required fields pass; otherwise UninitializedMessageException is
        // thrown, while buildPartial skips this check.
        if (!result.isInitialized()) {

          throw newUninitializedMessageException(result);
        }

        return result;
      }

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld buildPartial() {

        // The result receives a reference to the builder's list, not a copy, which is why the list
        // is frozen first.
        final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld result = new fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld(this);

        final int from_bitField0_ = this.bitField0_;

        if (this.worldBuilder_ == null) {

          // If the builder owns a mutable list, it is wrapped as unmodifiable and ownership
          // dropped; a later edit goes through ensureWorldIsMutable and copies it, so the built
          // message keeps the old contents.
          if ((this.bitField0_ & 0x00000001) == 0x00000001) {

            this.world_ = Collections.unmodifiableList(this.world_);

            this.bitField0_ = (this.bitField0_ & ~0x00000001);
          }

          result.world_ = this.world_;

        } else {

          // In field-builder mode the RepeatedFieldBuilder produces its own immutable list of
          // built entries.
          result.world_ = this.worldBuilder_.build();
        }

        // Records in the base class that the current state has been built, which governs when
        // later changes notify a parent.
        this.onBuilt();

        return result;
      }

      public Builder mergeFrom(final Message other) {
        // A message of this exact type takes the typed path below; any other Message goes through
        // reflective field-by-field merging in the base class.
        if (other instanceof fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld) return this.mergeFrom((fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld) other);

        else {

          super.mergeFrom(other);

          return this;
        }
      }

      public Builder mergeFrom(final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld other) {
        // Identity check against the shared empty instance, since merging it would change nothing.
        if (other == fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld.getDefaultInstance()) return this;

        if (this.worldBuilder_ == null) {
          // Repeated fields are concatenated: this builder's entries come first, then those of
          // other.
          if (!other.world_.isEmpty()) {

            if (this.world_.isEmpty()) {

              // If this side is empty, other's frozen list is adopted by reference with the
              // ownership bit cleared, which avoids a copy until the next edit.
              this.world_ = other.world_;

              this.bitField0_ = (this.bitField0_ & ~0x00000001);
            } else {

              // Otherwise this side needs its own mutable list before appending; e.g. [a] merged
              // with [b, c] gives [a, b, c].
              this.ensureWorldIsMutable();

              this.world_.addAll(other.world_);
            }

            this.onChanged();
          }
        } else {
          if (!other.world_.isEmpty()) {

            // An empty field builder is dropped in favour of sharing other's list; it is recreated
            // at once only when alwaysUseFieldBuilders is set, and getWorldFieldBuilder then wraps
            // that shared list without owning it.
            if (this.worldBuilder_.isEmpty()) {

              this.worldBuilder_.dispose();

              this.worldBuilder_ = null;

              this.world_ = other.world_;

              this.bitField0_ = (this.bitField0_ & ~0x00000001);

              this.worldBuilder_ = CompressedRubixWorld.alwaysUseFieldBuilders ? this.getWorldFieldBuilder() : null;

            } else {

              this.worldBuilder_.addAllMessages(other.world_);
            }
          }
        }

        // Unknown fields from other are merged into this builder's set so they are written with
        // the built message.
        this.mergeUnknownFields(other.getUnknownFields());

        return this;
      }

      public final boolean isInitialized() {

        // Unlike the message, the builder recomputes this on every call because its entries can
        // still change.
        for (int i = 0; i < this.getWorldCount(); i++) {

          if (!this.getWorld(i).isInitialized()) {

            return false;
          }
        }

        return true;
      }

      public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)

          throws java.io.IOException {

        // Parses into a temporary message and merges it; the finally block merges even the partial
        // message from a failed parse before the exception propagates, so the builder keeps
        // whatever was read.
        fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld parsedMessage = null;

        try {

          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (final InvalidProtocolBufferException e) {

          // getUnfinishedMessage returns the message attached by the parsing constructor's catch
          // blocks.
          parsedMessage = (fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.CompressedRubixWorld) e.getUnfinishedMessage();

          throw e;

        } finally {

          if (parsedMessage != null) {

            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      /**
       * Bit 0x1 set means world_ is an ArrayList owned by this builder alone and may be changed in
       * place.
       */
      private int bitField0_;

      /**
       * Starts as the shared empty list and becomes null once the field builder takes over.
       */
      private List<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore> world_ = Collections.emptyList();

      /**
       * Copy-on-write guard: the first edit that needs it copies the current list, shared or
       * frozen, into a new ArrayList. E.g. after buildPartial the bit is clear, so the next
       * addWorld copies the entries and the built message keeps the old list.
       */
      private void ensureWorldIsMutable() {

        if ((this.bitField0_ & 0x00000001) != 0x00000001) {

          this.world_ = new java.util.ArrayList<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore>(this.world_);

          this.bitField0_ |= 0x00000001;
        }
      }

      /**
       * Non-null only in field-builder mode, which lets callers edit nested entries through their
       * own builders.
       */
      private RepeatedFieldBuilder<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStoreOrBuilder> worldBuilder_;

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public List<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore> getWorldList() {

        if (this.worldBuilder_ == null) {

          // In list mode a read-only view is returned so callers cannot bypass the ownership bit
          // by editing the list directly.
          return Collections.unmodifiableList(this.world_);

        } else {

          return this.worldBuilder_.getMessageList();
        }
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public int getWorldCount() {

        if (this.worldBuilder_ == null) {

          return this.world_.size();

        } else {

          return this.worldBuilder_.getCount();
        }
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore getWorld(final int index) {

        if (this.worldBuilder_ == null) {

          return this.world_.get(index);

        } else {

          return this.worldBuilder_.getMessage(index);
        }
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder setWorld(final int index, final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore value) {

        if (this.worldBuilder_ == null) {

          // In list mode null is rejected before the list is touched, leaving the builder
          // unchanged.
          if (value == null)

            throw new NullPointerException();

          this.ensureWorldIsMutable();

          // Replaces an existing entry; index must already exist, as set does not grow the list.
          this.world_.set(index, value);

          this.onChanged();

        } else {

          this.worldBuilder_.setMessage(index, value);
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder setWorld(final int index, final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder builderForValue) {

        if (this.worldBuilder_ == null) {

          this.ensureWorldIsMutable();

          // The nested builder is built now: later changes to it do not reach this list, and build
          // throws if that entry lacks a required field.
          this.world_.set(index, builderForValue.build());

          this.onChanged();

        } else {

          this.worldBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder addWorld(final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore value) {

        if (this.worldBuilder_ == null) {

          if (value == null)

            throw new NullPointerException();

          this.ensureWorldIsMutable();

          // New entries go to the end; the indexed overloads insert at that position and shift
          // later entries up by one.
          this.world_.add(value);

          this.onChanged();

        } else {

          this.worldBuilder_.addMessage(value);
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder addWorld(final int index, final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore value) {

        if (this.worldBuilder_ == null) {

          if (value == null)

            throw new NullPointerException();

          this.ensureWorldIsMutable();

          this.world_.add(index, value);

          this.onChanged();

        } else {

          this.worldBuilder_.addMessage(index, value);
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder addWorld(final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder builderForValue) {

        if (this.worldBuilder_ == null) {

          this.ensureWorldIsMutable();

          this.world_.add(builderForValue.build());

          this.onChanged();

        } else {

          this.worldBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder addWorld(final int index, final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder builderForValue) {

        if (this.worldBuilder_ == null) {

          this.ensureWorldIsMutable();

          this.world_.add(index, builderForValue.build());

          this.onChanged();

        } else {

          this.worldBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder addAllWorld(final Iterable<? extends fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore> values) {

        if (this.worldBuilder_ == null) {

          this.ensureWorldIsMutable();

          // Appends the values in iteration order once the list is owned by this builder.
          GeneratedMessage.Builder.addAll(values, this.world_);

          this.onChanged();

        } else {

          this.worldBuilder_.addAllMessages(values);
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder clearWorld() {

        if (this.worldBuilder_ == null) {

          // Resets to the shared empty list instead of clearing in place, since the old list may
          // be held by a built message.
          this.world_ = Collections.emptyList();

          this.bitField0_ = (this.bitField0_ & ~0x00000001);

          this.onChanged();

        } else {

          this.worldBuilder_.clear();
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public Builder removeWorld(final int index) {

        if (this.worldBuilder_ == null) {

          this.ensureWorldIsMutable();

          // Later entries shift down by one; e.g. removing index 1 from [a, b, c] leaves [a, c].
          this.world_.remove(index);

          this.onChanged();

        } else {

          this.worldBuilder_.remove(index);
        }

        return this;
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder getWorldBuilder(final int index) {

        // Calling this switches the builder to field-builder mode; index must name an existing
        // entry.
        return this.getWorldFieldBuilder().getBuilder(index);
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public RubixWorldStoreOrBuilder getWorldOrBuilder(final int index) {

        if (this.worldBuilder_ == null) {

          return this.world_.get(index);

        } else {

          return this.worldBuilder_.getMessageOrBuilder(index);
        }
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public List<? extends RubixWorldStoreOrBuilder> getWorldOrBuilderList() {

        if (this.worldBuilder_ != null) {

          return this.worldBuilder_.getMessageOrBuilderList();

        } else {

          return Collections.unmodifiableList(this.world_);
        }
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder addWorldBuilder() {

        // Appends a builder seeded from the default entry, whose flags read true but are not set,
        // so it needs name, load, animals and monsters set before the outer build succeeds.
        return this.getWorldFieldBuilder().addBuilder(fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.getDefaultInstance());
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder addWorldBuilder(final int index) {

        return this.getWorldFieldBuilder().addBuilder(index, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.getDefaultInstance());
      }

      /**
       * repeated .protobuf.RubixWorldStore world = 1;
       */

      public List<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder> getWorldBuilderList() {

        // Also switches to field-builder mode, so the builders in the returned list stay linked to
        // this builder.
        return this.getWorldFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilder<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStoreOrBuilder> getWorldFieldBuilder() {

        // The first call hands the current list to a new RepeatedFieldBuilder, telling it whether
        // the list is already owned, then clears world_ so only one form is active.
        if (this.worldBuilder_ == null) {

          this.worldBuilder_ = new RepeatedFieldBuilder<fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStoreOrBuilder>(this.world_, (this.bitField0_ & 0x00000001) == 0x00000001, this.getParentForChildren(), this.isClean());

          this.world_ = null;
        }

        return this.worldBuilder_;
      }
    }
  }

  /**
   * Accessors shared by RubixWorldStore and its Builder. Each has method reports whether the field
   * was set, and each get method returns the default when it was not: true for the four boolean
   * fields and the empty string for the three string fields.
   */
  public interface RubixWorldStoreOrBuilder
      extends
      MessageOrBuilder {

    /**
     * required string name = 1;
     */

    boolean hasName();

    /**
     * required string name = 1;
     */

    String getName();

    /**
     * required string name = 1;
     */

    ByteString getNameBytes();

    /**
     * required bool load = 2;
     */

    boolean hasLoad();

    /**
     * required bool load = 2;
     */

    boolean getLoad();

    /**
     * required bool animals = 3;
     */

    boolean hasAnimals();

    /**
     * required bool animals = 3;
     */

    boolean getAnimals();

    /**
     * required bool monsters = 4;
     */

    boolean hasMonsters();

    /**
     * required bool monsters = 4;
     */

    boolean getMonsters();

    /**
     * optional bool pvp = 5;
     */

    boolean hasPvp();

    /**
     * optional bool pvp = 5;
     */

    boolean getPvp();

    /**
     * optional string env = 6;
     */

    boolean hasEnv();

    /**
     * optional string env = 6;
     */

    String getEnv();

    /**
     * optional string env = 6;
     */

    ByteString getEnvBytes();

    /**
     * optional string gamemode = 7;
     */

    boolean hasGamemode();

    /**
     * optional string gamemode = 7;
     */

    String getGamemode();

    /**
     * optional string gamemode = 7;
     */

    ByteString getGamemodeBytes();
  }

  /**
   * Immutable entry describing one world by name, the flags load, animals, monsters and pvp, and
   * the optional env and gamemode strings. bitField0_ records which fields were actually present,
   * apart from their values.
   */
  public static final class RubixWorldStore extends GeneratedMessage
      implements RubixWorldStoreOrBuilder {

    /**
     * Used by Builder.buildPartial, which copies every value and the presence bits right after
     * this returns.
     */
    private RubixWorldStore(final GeneratedMessage.Builder<?> builder) {

      super(builder);

      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only for the default instance; fields keep Java defaults until the static block calls
     * initFields.
     */
    private RubixWorldStore(final boolean noInit) {

      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final RubixWorldStore defaultInstance;

    public static RubixWorldStore getDefaultInstance() {

      return defaultInstance;
    }

    public RubixWorldStore getDefaultInstanceForType() {

      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;

    @Override

    public final UnknownFieldSet getUnknownFields() {

      return this.unknownFields;
    }

    /**
     * Fills fields from the stream on top of the initFields defaults; a field that appears more
     * than once keeps its last value. A field that never appears keeps its default and reports has
     * false.
     */
    private RubixWorldStore(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {

      this.initFields();

      final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {

        for (boolean done = false; !done;) {

          final int tag = input.readTag();

          switch (tag) {
          case 0: {

            done = true;

            break;
          }
          default: {

            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {

              done = true;
            }

            break;
          }
          case 10: {

            // Tag 10 = (1 << 3) | 2: name, length-delimited. The raw bytes are stored and decoded
            // only when getName is first called.
            this.bitField0_ |= 0x00000001;

            /**
             * required string name = 1;
             */

            this.name_ = input.readBytes();

            break;
          }
          case 16: {

            // Tag 16 = (2 << 3) | 0: load as a varint bool. Tags 24, 32 and 40 below follow the
            // same pattern for fields 3, 4 and 5.
            this.bitField0_ |= 0x00000002;

            /**
             * required bool load = 2;
             */

            this.load_ = input.readBool();

            break;
          }
          case 24: {

            this.bitField0_ |= 0x00000004;

            /**
             * required bool animals = 3;
             */

            this.animals_ = input.readBool();

            break;
          }
          case 32: {

            this.bitField0_ |= 0x00000008;

            /**
             * required bool monsters = 4;
             */

            this.monsters_ = input.readBool();

            break;
          }
          case 40: {

            this.bitField0_ |= 0x00000010;

            /**
             * optional bool pvp = 5;
             */

            this.pvp_ = input.readBool();

            break;
          }
          case 50: {

            // Tag 50 = (6 << 3) | 2, and tag 58 below = (7 << 3) | 2: env and gamemode are stored
            // as raw bytes like name.
            this.bitField0_ |= 0x00000020;

            /**
             * optional string env = 6;
             */

            this.env_ = input.readBytes();

            break;
          }
          case 58: {

            this.bitField0_ |= 0x00000040;

            /**
             * optional string gamemode = 7;
             */

            this.gamemode_ = input.readBytes();

            break;
          }
          }
        }

      } catch (final com.google.protobuf.InvalidProtocolBufferException e) {

        throw e.setUnfinishedMessage(this);

      } catch (final java.io.IOException e) {

        throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);

      } finally {

        // Runs even after a failure so the partial message attached to the exception has a usable
        // unknown-field set.
        this.unknownFields = unknownFields.build();

        this.makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {

      return RubixWorldBuf.internal_static_protobuf_RubixWorldStore_descriptor;
    }

    @Override

    protected FieldAccessorTable internalGetFieldAccessorTable() {

      return RubixWorldBuf.internal_static_protobuf_RubixWorldStore_fieldAccessorTable.ensureFieldAccessorsInitialized(fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.class, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder.class);
    }

    public static Parser<RubixWorldStore> PARSER = new AbstractParser<RubixWorldStore>() {
      public RubixWorldStore parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {

        return new RubixWorldStore(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RubixWorldStore> getParserForType() {

      return PARSER;
    }

    /**
     * Presence bits: 0x1 name, 0x2 load, 0x4 animals, 0x8 monsters, 0x10 pvp, 0x20 env, 0x40
     * gamemode; they are set while parsing or copied from a builder.
     */
    private int bitField0_;

    public static final int NAME_FIELD_NUMBER = 1;

    /**
     * Holds either a String or the raw ByteString read from the wire; getName and getNameBytes
     * store whichever form they produce.
     */
    private Object name_;

    /**
     * required string name = 1;
     */

    public boolean hasName() {

      return (this.bitField0_ & 0x00000001) == 0x00000001;
    }

    /**
     * required string name = 1;
     */

    public String getName() {

      // Decodes on demand and caches the String only when the bytes are valid UTF-8. Invalid bytes
      // stay in name_, so getNameBytes and writeTo still emit the exact original bytes, while this
      // returns a decoded text with replacement characters.
      final Object ref = this.name_;

      if (ref instanceof String) {

        return (String) ref;
      }

      else {

        final ByteString bs = (ByteString) ref;

        final String s = bs.toStringUtf8();

        if (bs.isValidUtf8()) {

          this.name_ = s;
        }

        return s;
      }
    }

    /**
     * required string name = 1;
     */

    public ByteString getNameBytes() {

      // Encodes the String once and caches the ByteString, so repeated sizing and writing do not
      // re-encode it.
      final Object ref = this.name_;

      if (ref instanceof String) {

        final ByteString b = ByteString.copyFromUtf8((String) ref);

        this.name_ = b;

        return b;

      } else {

        return (ByteString) ref;
      }
    }

    public static final int LOAD_FIELD_NUMBER = 2;

    /**
     * Defaults to true through initFields when the field is absent from the input.
     */
    private boolean load_;

    /**
     * required bool load = 2;
     */

    public boolean hasLoad() {

      return (this.bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * required bool load = 2;
     */

    public boolean getLoad() {

      // Returns true when the field was absent; hasLoad tells an explicit true from a missing
      // value.
      return this.load_;
    }

    public static final int ANIMALS_FIELD_NUMBER = 3;

    private boolean animals_;

    /**
     * required bool animals = 3;
     */

    public boolean hasAnimals() {

      return (this.bitField0_ & 0x00000004) == 0x00000004;
    }

    /**
     * required bool animals = 3;
     */

    public boolean getAnimals() {

      return this.animals_;
    }

    public static final int MONSTERS_FIELD_NUMBER = 4;

    private boolean monsters_;

    /**
     * required bool monsters = 4;
     */

    public boolean hasMonsters() {

      return (this.bitField0_ & 0x00000008) == 0x00000008;
    }

    /**
     * required bool monsters = 4;
     */

    public boolean getMonsters() {

      return this.monsters_;
    }

    public static final int PVP_FIELD_NUMBER = 5;

    /**
     * Optional field with default true; whether it is present does not affect isInitialized.
     */
    private boolean pvp_;

    /**
     * optional bool pvp = 5;
     */

    public boolean hasPvp() {

      return (this.bitField0_ & 0x00000010) == 0x00000010;
    }

    /**
     * optional bool pvp = 5;
     */

    public boolean getPvp() {

      return this.pvp_;
    }

    public static final int ENV_FIELD_NUMBER = 6;

    private Object env_;

    /**
     * optional string env = 6;
     */

    public boolean hasEnv() {

      return (this.bitField0_ & 0x00000020) == 0x00000020;
    }

    /**
     * optional string env = 6;
     */

    public String getEnv() {

      // Same lazy decoding as getName: the String is cached only when the bytes are valid UTF-8.
      final Object ref = this.env_;

      if (ref instanceof String) {

        return (String) ref;
      }

      else {

        final ByteString bs = (ByteString) ref;

        final String s = bs.toStringUtf8();

        if (bs.isValidUtf8()) {

          this.env_ = s;
        }

        return s;
      }
    }

    /**
     * optional string env = 6;
     */

    public ByteString getEnvBytes() {

      // Same caching as getNameBytes, used by getSerializedSize and writeTo.
      final Object ref = this.env_;

      if (ref instanceof String) {

        final ByteString b = ByteString.copyFromUtf8((String) ref);

        this.env_ = b;

        return b;

      } else {

        return (ByteString) ref;
      }
    }

    public static final int GAMEMODE_FIELD_NUMBER = 7;

    private Object gamemode_;

    /**
     * optional string gamemode = 7;
     */

    public boolean hasGamemode() {

      return (this.bitField0_ & 0x00000040) == 0x00000040;
    }

    /**
     * optional string gamemode = 7;
     */

    public String getGamemode() {

      final Object ref = this.gamemode_;

      if (ref instanceof String) {

        return (String) ref;
      }

      else {

        final ByteString bs = (ByteString) ref;

        final String s = bs.toStringUtf8();

        if (bs.isValidUtf8()) {

          this.gamemode_ = s;
        }

        return s;
      }
    }

    /**
     * optional string gamemode = 7;
     */

    public ByteString getGamemodeBytes() {

      final Object ref = this.gamemode_;

      if (ref instanceof String) {

        final ByteString b = ByteString.copyFromUtf8((String) ref);

        this.gamemode_ = b;

        return b;

      } else {

        return (ByteString) ref;
      }
    }

    private void initFields() {

      // Defaults applied before parsing and to the default instance: empty strings and true for
      // every boolean, the values getters return for absent fields.
      this.name_ = "";

      this.load_ = true;

      this.animals_ = true;

      this.monsters_ = true;

      this.pvp_ = true;

      this.env_ = "";

      this.gamemode_ = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override

    public final boolean isInitialized() {

      final byte isInitialized = this.memoizedIsInitialized;

      if (isInitialized != -1) return isInitialized == 1;

      // Only name, load, animals and monsters are checked; pvp, env and gamemode may be missing.
      // E.g. an entry read with only tags 10 and 16 fails at hasAnimals and is cached as 0.
      if (!this.hasName()) {

        this.memoizedIsInitialized = 0;

        return false;
      }

      if (!this.hasLoad()) {

        this.memoizedIsInitialized = 0;

        return false;
      }

      if (!this.hasAnimals()) {

        this.memoizedIsInitialized = 0;

        return false;
      }

      if (!this.hasMonsters()) {

        this.memoizedIsInitialized = 0;

        return false;
      }

      this.memoizedIsInitialized = 1;

      return true;
    }

    public void writeTo(final CodedOutputStream output) throws java.io.IOException {

      // Fills the size cache first, as CompressedRubixWorld.writeTo does.
      this.getSerializedSize();

      // Only fields marked present are written, in field-number order, even when a value equals
      // its default; load set to false still writes tag 16 followed by 0.
      if ((this.bitField0_ & 0x00000001) == 0x00000001) {

        output.writeBytes(1, this.getNameBytes());
      }

      if ((this.bitField0_ & 0x00000002) == 0x00000002) {

        output.writeBool(2, this.load_);
      }

      if ((this.bitField0_ & 0x00000004) == 0x00000004) {

        output.writeBool(3, this.animals_);
      }

      if ((this.bitField0_ & 0x00000008) == 0x00000008) {

        output.writeBool(4, this.monsters_);
      }

      if ((this.bitField0_ & 0x00000010) == 0x00000010) {

        output.writeBool(5, this.pvp_);
      }

      if ((this.bitField0_ & 0x00000020) == 0x00000020) {

        output.writeBytes(6, this.getEnvBytes());
      }

      if ((this.bitField0_ & 0x00000040) == 0x00000040) {

        output.writeBytes(7, this.getGamemodeBytes());
      }

      this.getUnknownFields().writeTo(output);
    }

    /**
     * -1 until computed; the entry is immutable, so the cached size stays valid.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize() {

      int size = this.memoizedSerializedSize;

      if (size != -1) return size;

      size = 0;

      if ((this.bitField0_ & 0x00000001) == 0x00000001) {

        // A string costs tag plus length prefix plus its UTF-8 bytes; e.g. a 5-byte name adds 1 +
        // 1 + 5 = 7.
        size
            += CodedOutputStream.computeBytesSize(1, this.getNameBytes());
      }

      if ((this.bitField0_ & 0x00000002) == 0x00000002) {

        // A bool costs 2 bytes, one tag byte and one varint byte, whether it is true or false.
        size
            += CodedOutputStream.computeBoolSize(2, this.load_);
      }

      if ((this.bitField0_ & 0x00000004) == 0x00000004) {

        size
            += CodedOutputStream.computeBoolSize(3, this.animals_);
      }

      if ((this.bitField0_ & 0x00000008) == 0x00000008) {

        size
            += CodedOutputStream.computeBoolSize(4, this.monsters_);
      }

      if ((this.bitField0_ & 0x00000010) == 0x00000010) {

        size
            += CodedOutputStream.computeBoolSize(5, this.pvp_);
      }

      if ((this.bitField0_ & 0x00000020) == 0x00000020) {

        size
            += CodedOutputStream.computeBytesSize(6, this.getEnvBytes());
      }

      if ((this.bitField0_ & 0x00000040) == 0x00000040) {

        size
            += CodedOutputStream.computeBytesSize(7, this.getGamemodeBytes());
      }

      size += this.getUnknownFields().getSerializedSize();

      this.memoizedSerializedSize = size;

      return size;
    }

    private static final long serialVersionUID = 0L;

    static {

      // The default instance has no presence bits set, so it fails isInitialized and serializes to
      // zero bytes.
      defaultInstance = new RubixWorldStore(true);

      defaultInstance.initFields();
    }

    @Override

    protected Object writeReplace() throws ObjectStreamException {

      return super.writeReplace();
    }

    public static RubixWorldStore parseFrom(final ByteString data)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data);
    }

    public static RubixWorldStore parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RubixWorldStore parseFrom(final byte[] data)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data);
    }

    public static RubixWorldStore parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)

        throws InvalidProtocolBufferException {

      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RubixWorldStore parseFrom(final InputStream input)

        throws java.io.IOException {

      return PARSER.parseFrom(input);
    }

    public static RubixWorldStore parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)

        throws java.io.IOException {

      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static RubixWorldStore parseDelimitedFrom(final InputStream input)

        throws java.io.IOException {

      // Reads a varint length before the entry, so several entries can follow one another in a
      // stream.
      return PARSER.parseDelimitedFrom(input);
    }

    public static RubixWorldStore parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)

        throws java.io.IOException {

      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static RubixWorldStore parseFrom(final CodedInputStream input)

        throws java.io.IOException {

      return PARSER.parseFrom(input);
    }

    public static RubixWorldStore parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)

        throws java.io.IOException {

      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore prototype) {
      // Copies only fields present in the prototype, so missing ones stay unset in the builder
      // too.
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {

      final Builder builder = new Builder(parent);

      return builder;
    }

    /**
     * Mutable entry: each setter sets the matching presence bit and calls onChanged, and each
     * clear method restores the default value and clears the bit.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder>
        implements RubixWorldStoreOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {

        return RubixWorldBuf.internal_static_protobuf_RubixWorldStore_descriptor;
      }

      @Override

      protected FieldAccessorTable internalGetFieldAccessorTable() {

        return RubixWorldBuf.internal_static_protobuf_RubixWorldStore_fieldAccessorTable.ensureFieldAccessorsInitialized(fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.class, fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.Builder.class);
      }

      // Construct using fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.newBuilder()

      private Builder() {

        this.maybeForceBuilderInitialization();
      }

      private Builder(final BuilderParent parent) {

        super(parent);

        this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {

        if (RubixWorldStore.alwaysUseFieldBuilders) {
        }
      }

      private static Builder create() {

        return new Builder();
      }

      public Builder clear() {

        // Restores every initFields default and clears all seven presence bits, so isInitialized
        // is false until the required fields are set again.
        super.clear();

        this.name_ = "";

        this.bitField0_ = (this.bitField0_ & ~0x00000001);

        this.load_ = true;

        this.bitField0_ = (this.bitField0_ & ~0x00000002);

        this.animals_ = true;

        this.bitField0_ = (this.bitField0_ & ~0x00000004);

        this.monsters_ = true;

        this.bitField0_ = (this.bitField0_ & ~0x00000008);

        this.pvp_ = true;

        this.bitField0_ = (this.bitField0_ & ~0x00000010);

        this.env_ = "";

        this.bitField0_ = (this.bitField0_ & ~0x00000020);

        this.gamemode_ = "";

        this.bitField0_ = (this.bitField0_ & ~0x00000040);

        return this;
      }

      public Builder clone() {

        // Goes through buildPartial, so even an entry missing required fields can be cloned.
        return create().mergeFrom(this.buildPartial());
      }

      public Descriptors.Descriptor getDescriptorForType() {

        return RubixWorldBuf.internal_static_protobuf_RubixWorldStore_descriptor;
      }

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore getDefaultInstanceForType() {

        return fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.getDefaultInstance();
      }

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore build() {

        // Throws UninitializedMessageException when name, load, animals or monsters is unset, even
        // if the current value equals its default.
        final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore result = this.buildPartial();

        if (!result.isInitialized()) {

          throw newUninitializedMessageException(result);
        }

        return result;
      }

      public fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore buildPartial() {

        // Every value is copied regardless of presence; the result's bits are rebuilt one by one
        // from the builder's bits, so an unset field is copied as its default and still reports
        // has false.
        final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore result = new fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore(this);

        final int from_bitField0_ = this.bitField0_;

        int to_bitField0_ = 0;

        if ((from_bitField0_ & 0x00000001) == 0x00000001) {

          to_bitField0_ |= 0x00000001;
        }

        // name_ may pass over as a String or a ByteString; the message getters accept either form.
        result.name_ = this.name_;

        if ((from_bitField0_ & 0x00000002) == 0x00000002) {

          to_bitField0_ |= 0x00000002;
        }

        result.load_ = this.load_;

        if ((from_bitField0_ & 0x00000004) == 0x00000004) {

          to_bitField0_ |= 0x00000004;
        }

        result.animals_ = this.animals_;

        if ((from_bitField0_ & 0x00000008) == 0x00000008) {

          to_bitField0_ |= 0x00000008;
        }

        result.monsters_ = this.monsters_;

        if ((from_bitField0_ & 0x00000010) == 0x00000010) {

          to_bitField0_ |= 0x00000010;
        }

        result.pvp_ = this.pvp_;

        if ((from_bitField0_ & 0x00000020) == 0x00000020) {

          to_bitField0_ |= 0x00000020;
        }

        result.env_ = this.env_;

        if ((from_bitField0_ & 0x00000040) == 0x00000040) {

          to_bitField0_ |= 0x00000040;
        }

        result.gamemode_ = this.gamemode_;

        result.bitField0_ = to_bitField0_;

        this.onBuilt();

        return result;
      }

      public Builder mergeFrom(final Message other) {
        if (other instanceof fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore) return this.mergeFrom((fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore) other);

        else {

          super.mergeFrom(other);

          return this;
        }
      }

      public Builder mergeFrom(final fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore other) {
        // Identity check against the default entry, whose presence bits are all clear, so merging
        // it would change nothing.
        if (other == fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore.getDefaultInstance()) return this;

        // Only fields present in other overwrite this builder; absent ones keep current values.
        // E.g. merging an entry with only pvp set to false changes just pvp.
        if (other.hasName()) {

          this.bitField0_ |= 0x00000001;

          // The raw field object is copied, so bytes from parsing are not decoded during the
          // merge.
          this.name_ = other.name_;

          this.onChanged();
        }

        if (other.hasLoad()) {

          // Boolean fields go through their setters, which set the presence bit and notify any
          // parent.
          this.setLoad(other.getLoad());
        }

        if (other.hasAnimals()) {

          this.setAnimals(other.getAnimals());
        }

        if (other.hasMonsters()) {

          this.setMonsters(other.getMonsters());
        }

        if (other.hasPvp()) {

          this.setPvp(other.getPvp());
        }

        if (other.hasEnv()) {

          this.bitField0_ |= 0x00000020;

          this.env_ = other.env_;

          this.onChanged();
        }

        if (other.hasGamemode()) {

          this.bitField0_ |= 0x00000040;

          this.gamemode_ = other.gamemode_;

          this.onChanged();
        }

        // Unknown fields from other are added so they survive into the built entry.
        this.mergeUnknownFields(other.getUnknownFields());

        return this;
      }

      public final boolean isInitialized() {

        // Same required set as the message, but recomputed on every call because the builder can
        // change.
        if (!this.hasName()) {

          return false;
        }

        if (!this.hasLoad()) {

          return false;
        }

        if (!this.hasAnimals()) {

          return false;
        }

        if (!this.hasMonsters()) {

          return false;
        }

        return true;
      }

      public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry)

          throws java.io.IOException {

        // Merges even a partial entry from a failed parse before rethrowing, so fields read before
        // the error stay in the builder.
        fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore parsedMessage = null;

        try {

          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);

        } catch (final InvalidProtocolBufferException e) {

          parsedMessage = (fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf.RubixWorldStore) e.getUnfinishedMessage();

          throw e;

        } finally {

          if (parsedMessage != null) {

            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      private int bitField0_;

      /**
       * String or ByteString, as in the message; starts as the empty string with its presence bit
       * clear.
       */
      private Object name_ = "";

      /**
       * required string name = 1;
       */

      public boolean hasName() {

        return (this.bitField0_ & 0x00000001) == 0x00000001;
      }

      /**
       * required string name = 1;
       */

      public String getName() {

        // Decodes a ByteString and keeps the String in its place, so later calls return it
        // directly.
        final Object ref = this.name_;

        if (!(ref instanceof String)) {

          final String s = ((ByteString) ref).toStringUtf8();

          this.name_ = s;

          return s;

        } else {

          return (String) ref;
        }
      }

      /**
       * required string name = 1;
       */

      public ByteString getNameBytes() {

        // Encodes once and keeps the ByteString, so buildPartial passes the bytes on without
        // re-encoding.
        final Object ref = this.name_;

        if (ref instanceof String) {

          final ByteString b = ByteString.copyFromUtf8((String) ref);

          this.name_ = b;

          return b;

        } else {

          return (ByteString) ref;
        }
      }

      /**
       * required string name = 1;
       */

      public Builder setName(final String value) {
        // Null is rejected; clearName is the way to drop the value.
        if (value == null) {

          throw new NullPointerException();
        }

        this.bitField0_ |= 0x00000001;

        this.name_ = value;

        this.onChanged();

        return this;
      }

      /**
       * required string name = 1;
       */

      public Builder clearName() {

        this.bitField0_ = (this.bitField0_ & ~0x00000001);

        // Reverts to the default instance's name, the empty string, with the presence bit cleared.
        this.name_ = getDefaultInstance().getName();

        this.onChanged();

        return this;
      }

      /**
       * required string name = 1;
       */

      public Builder setNameBytes(final ByteString value) {
        if (value == null) {

          throw new NullPointerException();
        }

        // The bytes are stored as given without UTF-8 checking and decoded only when getName is
        // called.
        this.bitField0_ |= 0x00000001;

        this.name_ = value;

        this.onChanged();

        return this;
      }

      private boolean load_ = true;

      /**
       * required bool load = 2;
       */

      public boolean hasLoad() {

        return (this.bitField0_ & 0x00000002) == 0x00000002;
      }

      /**
       * required bool load = 2;
       */

      public boolean getLoad() {

        return this.load_;
      }

      /**
       * required bool load = 2;
       */

      public Builder setLoad(final boolean value) {

        // Sets the presence bit even when value equals the default true, so the field is written
        // and counts toward isInitialized.
        this.bitField0_ |= 0x00000002;

        this.load_ = value;

        this.onChanged();

        return this;
      }

      /**
       * required bool load = 2;
       */

      public Builder clearLoad() {

        this.bitField0_ = (this.bitField0_ & ~0x00000002);

        // Back to the default true with the bit cleared, so build fails again until load is set.
        this.load_ = true;

        this.onChanged();

        return this;
      }

      private boolean animals_ = true;

      /**
       * required bool animals = 3;
       */

      public boolean hasAnimals() {

        return (this.bitField0_ & 0x00000004) == 0x00000004;
      }

      /**
       * required bool animals = 3;
       */

      public boolean getAnimals() {

        return this.animals_;
      }

      /**
       * required bool animals = 3;
       */

      public Builder setAnimals(final boolean value) {

        // Same pattern as setLoad: setting animals to true still marks it present.
        this.bitField0_ |= 0x00000004;

        this.animals_ = value;

        this.onChanged();

        return this;
      }

      /**
       * required bool animals = 3;
       */

      public Builder clearAnimals() {

        this.bitField0_ = (this.bitField0_ & ~0x00000004);

        this.animals_ = true;

        this.onChanged();

        return this;
      }

      private boolean monsters_ = true;

      /**
       * required bool monsters = 4;
       */

      public boolean hasMonsters() {

        return (this.bitField0_ & 0x00000008) == 0x00000008;
      }

      /**
       * required bool monsters = 4;
       */

      public boolean getMonsters() {

        return this.monsters_;
      }

      /**
       * required bool monsters = 4;
       */

      public Builder setMonsters(final boolean value) {

        // Same pattern as setLoad for monsters, the last of the four required fields.
        this.bitField0_ |= 0x00000008;

        this.monsters_ = value;

        this.onChanged();

        return this;
      }

      /**
       * required bool monsters = 4;
       */

      public Builder clearMonsters() {

        this.bitField0_ = (this.bitField0_ & ~0x00000008);

        this.monsters_ = true;

        this.onChanged();

        return this;
      }

      private boolean pvp_ = true;

      /**
       * optional bool pvp = 5;
       */

      public boolean hasPvp() {

        return (this.bitField0_ & 0x00000010) == 0x00000010;
      }

      /**
       * optional bool pvp = 5;
       */

      public boolean getPvp() {

        return this.pvp_;
      }

      /**
       * optional bool pvp = 5;
       */

      public Builder setPvp(final boolean value) {

        // pvp is optional, so setting or clearing it never changes isInitialized.
        this.bitField0_ |= 0x00000010;

        this.pvp_ = value;

        this.onChanged();

        return this;
      }

      /**
       * optional bool pvp = 5;
       */

      public Builder clearPvp() {

        this.bitField0_ = (this.bitField0_ & ~0x00000010);

        this.pvp_ = true;

        this.onChanged();

        return this;
      }

      private Object env_ = "";

      /**
       * optional string env = 6;
       */

      public boolean hasEnv() {

        return (this.bitField0_ & 0x00000020) == 0x00000020;
      }

      /**
       * optional string env = 6;
       */

      public String getEnv() {

        final Object ref = this.env_;

        if (!(ref instanceof String)) {

          final String s = ((ByteString) ref).toStringUtf8();

          this.env_ = s;

          return s;

        } else {

          return (String) ref;
        }
      }

      /**
       * optional string env = 6;
       */

      public ByteString getEnvBytes() {

        final Object ref = this.env_;

        if (ref instanceof String) {

          final ByteString b = ByteString.copyFromUtf8((String) ref);

          this.env_ = b;

          return b;

        } else {

          return (ByteString) ref;
        }
      }

      /**
       * optional string env = 6;
       */

      public Builder setEnv(final String value) {
        // Null is rejected; clearEnv reverts to the empty default instead.
        if (value == null) {

          throw new NullPointerException();
        }

        this.bitField0_ |= 0x00000020;

        this.env_ = value;

        this.onChanged();

        return this;
      }

      /**
       * optional string env = 6;
       */

      public Builder clearEnv() {

        this.bitField0_ = (this.bitField0_ & ~0x00000020);

        // Reverts to the default instance's env, the empty string, with the presence bit cleared
        // so env is no longer written.
        this.env_ = getDefaultInstance().getEnv();

        this.onChanged();

        return this;
      }

      /**
       * optional string env = 6;
       */

      public Builder setEnvBytes(final ByteString value) {
        if (value == null) {

          throw new NullPointerException();
        }

        this.bitField0_ |= 0x00000020;

        this.env_ = value;

        this.onChanged();

        return this;
      }

      private Object gamemode_ = "";

      /**
       * optional string gamemode = 7;
       */

      public boolean hasGamemode() {

        return (this.bitField0_ & 0x00000040) == 0x00000040;
      }

      /**
       * optional string gamemode = 7;
       */

      public String getGamemode() {

        final Object ref = this.gamemode_;

        if (!(ref instanceof String)) {

          final String s = ((ByteString) ref).toStringUtf8();

          this.gamemode_ = s;

          return s;

        } else {

          return (String) ref;
        }
      }

      /**
       * optional string gamemode = 7;
       */

      public ByteString getGamemodeBytes() {

        final Object ref = this.gamemode_;

        if (ref instanceof String) {

          final ByteString b = ByteString.copyFromUtf8((String) ref);

          this.gamemode_ = b;

          return b;

        } else {

          return (ByteString) ref;
        }
      }

      /**
       * optional string gamemode = 7;
       */

      public Builder setGamemode(final String value) {
        // Null is rejected; clearGamemode reverts to the empty default instead.
        if (value == null) {

          throw new NullPointerException();
        }

        this.bitField0_ |= 0x00000040;

        this.gamemode_ = value;

        this.onChanged();

        return this;
      }

      /**
       * optional string gamemode = 7;
       */

      public Builder clearGamemode() {

        this.bitField0_ = (this.bitField0_ & ~0x00000040);

        // Reverts to the default instance's gamemode, the empty string, with the presence bit
        // cleared.
        this.gamemode_ = getDefaultInstance().getGamemode();

        this.onChanged();

        return this;
      }

      /**
       * optional string gamemode = 7;
       */

      public Builder setGamemodeBytes(final ByteString value) {
        if (value == null) {

          throw new NullPointerException();
        }

        this.bitField0_ |= 0x00000040;

        this.gamemode_ = value;

        this.onChanged();

        return this;
      }
    }
  }

  /**
   * Descriptor fields assigned once by the static block below; both message classes and their
   * builders read them for reflection.
   */
  private static Descriptors.Descriptor internal_static_protobuf_CompressedRubixWorld_descriptor;

  private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_CompressedRubixWorld_fieldAccessorTable;

  private static Descriptors.Descriptor internal_static_protobuf_RubixWorldStore_descriptor;

  private static GeneratedMessage.FieldAccessorTable internal_static_protobuf_RubixWorldStore_fieldAccessorTable;

  private static Descriptors.FileDescriptor descriptor;

  /**
   * Returns the file descriptor set when the assigner ran during class initialisation.
   */
  public static Descriptors.FileDescriptor getDescriptor() {

    return descriptor;
  }

  static {

    // Serialized file descriptor split into string chunks; it is passed as is to the protobuf
    // library rather than read by this code.
    final String[] descriptorData =

        new String[] { "\n\023RubixWorldBuf.proto\022\010protobuf\"@\n\024Compre" +

            "ssedRubixWorld\022(\n\005world\030\001 \003(\0132\031.protobuf" +

            ".RubixWorldStore\"\232\001\n\017RubixWorldStore\022\016\n\004" +

            "name\030\001 \002(\t:\000\022\022\n\004load\030\002 \002(\010:\004true\022\025\n\007anim" +

            "als\030\003 \002(\010:\004true\022\026\n\010monsters\030\004 \002(\010:\004true\022" +

            "\021\n\003pvp\030\005 \001(\010:\004true\022\r\n\003env\030\006 \001(\t:\000\022\022\n\010gam" +

            "emode\030\007 \001(\t:\000B7\n$fr.fentania.rubix.engin" +

            "e.io.protobufB\rRubixWorldBufH\001" };

    // Callback the library runs after parsing descriptorData; it stores the root and looks up each
    // message type by its position in the file.
    final Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

      public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {

        descriptor = root;

        // The code binds position 0 to CompressedRubixWorld and position 1 below to
        // RubixWorldStore, so these indexes must match the message order in the file.
        internal_static_protobuf_CompressedRubixWorld_descriptor =
            getDescriptor().getMessageTypes().get(0);

        // Camel-case field names, one per field in field order, from which the accessor table
        // finds methods such as getWorld and getWorldList.
        internal_static_protobuf_CompressedRubixWorld_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_protobuf_CompressedRubixWorld_descriptor,
            new String[] { "World" });

        internal_static_protobuf_RubixWorldStore_descriptor =
            getDescriptor().getMessageTypes().get(1);

        internal_static_protobuf_RubixWorldStore_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
            internal_static_protobuf_RubixWorldStore_descriptor,
            new String[] { "Name", "Load", "Animals", "Monsters", "Pvp", "Env", "Gamemode", });

        // Returning null tells the library that no extensions need registering.
        return null;
      }
    };

    // The empty dependency array means this file imports no other descriptors.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
    }, assigner);
  }
}
