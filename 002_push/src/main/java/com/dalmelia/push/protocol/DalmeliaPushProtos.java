/*
 * Defines two wire message types for push traffic, each as an immutable message class with a
 * mutable builder. The first is a packet with an optional callback id, integer code, text content
 * and raw attachment. The second is a payload with alert, sound, badge, a repeated list of
 * key/value entries and three id strings. Values flow one way: a builder collects values and
 * presence bits, buildPartial copies them into a new message, and every parseFrom variant runs a
 * fresh builder's mergeFrom followed by buildParsed. Messages serialize by computing and caching
 * their size, writing only fields whose presence bit is set, then appending retained unknown
 * fields. Descriptors and field accessor tables for reflection are filled once by the static
 * initializer at the end, which runs before any nested type reads them.
 */
package com.dalmelia.push.protocol;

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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message types and the shared descriptor state; the private constructor below
 * keeps it from being instantiated.
 */
public final class DalmeliaPushProtos {
  private DalmeliaPushProtos() {}
  /**
   * Adds nothing to the registry, because no extensions are declared alongside these messages.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by WpnsPacket and its Builder, so code that only reads fields can accept
   * either one without building first.
   */
  public interface WpnsPacketOrBuilder
      extends MessageOrBuilder {

    // optional string callbackId = 1;
    boolean hasCallbackId();
    String getCallbackId();

    // optional int32 code = 2;
    boolean hasCode();
    int getCode();

    // optional string content = 3;
    boolean hasContent();
    String getContent();

    // optional bytes attache = 4;
    boolean hasAttache();
    ByteString getAttache();
  }
  /**
   * Immutable packet with four optional fields; once built it never changes, apart from the
   * internal caching of string and byte forms described below.
   */
  public static final class WpnsPacket extends
      GeneratedMessage
      implements WpnsPacketOrBuilder {
    // Use WpnsPacket.newBuilder() to construct.
    private WpnsPacket(Builder builder) {
      super(builder);
    }
    /**
     * Used only for the default instance; it leaves every field null until initFields runs in the
     * static block at the end of the class.
     */
    private WpnsPacket(boolean noInit) {}

    /**
     * Holds every field at its default with no presence bits set; mergeFrom recognises it by
     * identity and skips it.
     */
    private static final WpnsPacket defaultInstance;
    public static WpnsPacket getDefaultInstance() {
      return defaultInstance;
    }

    public WpnsPacket getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return DalmeliaPushProtos.internal_static_WpnsPacket_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DalmeliaPushProtos.internal_static_WpnsPacket_fieldAccessorTable;
    }

    /**
     * Presence bits in field-number order: 0x1 callbackId, 0x2 code, 0x4 content, 0x8 attache. A
     * field explicitly set to its default value still has its bit set, and the bit alone decides
     * whether writeTo emits it.
     */
    private int bitField0_;
    // optional string callbackId = 1;
    public static final int CALLBACKID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; parsing stores raw bytes here, and the getters below
     * convert between the two forms on demand.
     */
    private Object callbackId_;
    public boolean hasCallbackId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes stored bytes as UTF-8 and caches the String only when the bytes are valid UTF-8;
     * otherwise the raw bytes stay in place, each call decodes again, and writeTo still re-emits
     * exactly the bytes that were read.
     */
    public String getCallbackId() {
      Object ref = callbackId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          callbackId_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String to UTF-8 once and caches the ByteString, so the encoding done while
     * computing the size is reused when writeTo emits the field.
     */
    private ByteString getCallbackIdBytes() {
      Object ref = callbackId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        callbackId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 code = 2;
    public static final int CODE_FIELD_NUMBER = 2;
    /**
     * Plain int32; a negative code is written as a ten-byte varint, because int32 values are
     * sign-extended to 64 bits on the wire.
     */
    private int code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getCode() {
      return code_;
    }

    // optional string content = 3;
    public static final int CONTENT_FIELD_NUMBER = 3;
    private Object content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getContent() {
      Object ref = content_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          content_ = s;
        }
        return s;
      }
    }
    private ByteString getContentBytes() {
      Object ref = content_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        content_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional bytes attache = 4;
    public static final int ATTACHE_FIELD_NUMBER = 4;
    private ByteString attache_;
    public boolean hasAttache() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public ByteString getAttache() {
      return attache_;
    }

    /**
     * Sets the values the default instance reports: empty strings, zero and empty bytes.
     */
    private void initFields() {
      callbackId_ = "";
      code_ = 0;
      content_ = "";
      attache_ = ByteString.EMPTY;
    }
    /**
     * Cache of isInitialized: -1 not yet checked, 0 false, 1 true; caching is possible because the
     * message never changes.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // No field of this message is required, so every instance counts as initialized.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Computes the size first so every cached length and byte form is ready; fields are then
     * written in ascending field-number order, followed by any unknown fields kept from parsing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getCallbackIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, code_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getContentBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, attache_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means not yet computed. The cached value stays valid because the message cannot change
     * after building.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums each present field's tag, length prefix and payload. Example: callbackId "ab" and code
     * 5 give 1 tag + 1 length + 2 bytes = 4, plus 1 tag + 1 varint byte = 2, so 6 in total.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getCallbackIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, code_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getContentBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, attache_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates to the base class, so Java serialization stores whatever replacement object the
     * base produces rather than these fields directly.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each overload starts from an empty builder, merges the whole input, and finishes with
     * buildParsed; malformed input surfaces as InvalidProtocolBufferException, or IOException for
     * streams.
     */
    public static WpnsPacket parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static WpnsPacket parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static WpnsPacket parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static WpnsPacket parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static WpnsPacket parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static WpnsPacket parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Expects a varint length prefix before the message. A null result means the stream was
     * already at its end before any prefix, which separates a clean end of input from a failure.
     */
    public static WpnsPacket parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static WpnsPacket parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static WpnsPacket parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static WpnsPacket parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Returns an empty builder. The prototype overload below starts from a copy of every field the
     * prototype has set, plus its unknown fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(WpnsPacket prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Copies only the fields whose presence bits are set, so a value that was never set comes back
     * unset, not as an explicit default.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Makes a builder attached to a parent builder, so that its onChanged calls are reported to
     * that parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of WpnsPacket; its bitField0_ uses the same layout as the message, so
     * buildPartial can copy the bits one for one.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements WpnsPacketOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DalmeliaPushProtos.internal_static_WpnsPacket_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DalmeliaPushProtos.internal_static_WpnsPacket_fieldAccessorTable;
      }

      // Construct using DalmeliaPushProtos.WpnsPacket.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Empty because this message has no message-typed fields that would need a nested field
       * builder.
       */
      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field together with its presence bit; super.clear also discards the unknown
       * fields.
       */
      public Builder clear() {
        super.clear();
        callbackId_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        content_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        attache_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Goes through buildPartial, so the copy holds the same values and bits but shares no
       * mutable state with this builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return WpnsPacket.getDescriptor();
      }

      public WpnsPacket getDefaultInstanceForType() {
        return WpnsPacket.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when a required field is missing; for this message
       * that never happens.
       */
      public WpnsPacket build() {
        WpnsPacket result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Same check as build but rethrown as InvalidProtocolBufferException, so every parse path
       * reports a single checked exception type.
       */
      private WpnsPacket buildParsed()
          throws InvalidProtocolBufferException {
        WpnsPacket result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Copies each value whether or not its bit is set and carries over only the set bits.
       * Strings and byte strings are shared by reference, so the builder stays usable after
       * building.
       */
      public WpnsPacket buildPartial() {
        WpnsPacket result = new WpnsPacket(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.callbackId_ = callbackId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.code_ = code_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.content_ = content_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.attache_ = attache_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A message of the same type takes the field-by-field path below; any other message goes
       * through the base class's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof WpnsPacket) {
          return mergeFrom((WpnsPacket)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields set in other overwrite this builder's; unset ones leave it alone. Example: this
       * builder holds code 1 and content "a", other has only code 3, so the result is code 3 and
       * content "a".
       */
      public Builder mergeFrom(WpnsPacket other) {
        if (other == WpnsPacket.getDefaultInstance()) return this;
        if (other.hasCallbackId()) {
          setCallbackId(other.getCallbackId());
        }
        if (other.hasCode()) {
          setCode(other.getCode());
        }
        if (other.hasContent()) {
          setContent(other.getContent());
        }
        if (other.hasAttache()) {
          setAttache(other.getAttache());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Always true, since this message has no required fields.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField returns
       * false at an end-group tag. A tag is the field number times 8 plus the wire type: 10 is
       * field 1 length-delimited, 16 field 2 varint, 26 field 3, 34 field 4. A known number
       * arriving with another wire type falls into default and is kept as an unknown field. When a
       * field repeats, the last value wins.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Starts from the unknown fields already held, so a merge adds to them instead of
        // replacing them. They are stored back only on a normal return; after an exception, known
        // fields already assigned remain set, but unknown fields collected in this call are
        // dropped.
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              // Keeps the raw bytes; whether they are valid UTF-8 is decided only when a getter
              // converts them.
              callbackId_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              code_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              content_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              attache_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Presence bits with the same layout as the message's bitField0_.
       */
      private int bitField0_;

      // optional string callbackId = 1;
      private Object callbackId_ = "";
      public boolean hasCallbackId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this caches the decoded string even when the bytes are not
       * valid UTF-8, so a later build writes the re-encoded string, not the original bytes.
       */
      public String getCallbackId() {
        Object ref = callbackId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          callbackId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Rejects null with NullPointerException. Setting "" still sets the presence bit, so an
       * explicitly empty id is written on the wire.
       */
      public Builder setCallbackId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        callbackId_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default instance's empty string and clears the bit, so the field is omitted
       * when written.
       */
      public Builder clearCallbackId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        callbackId_ = getDefaultInstance().getCallbackId();
        onChanged();
        return this;
      }
      /**
       * Package-level setter used for raw bytes; it checks neither null nor UTF-8 validity.
       */
      void setCallbackId(ByteString value) {
        bitField0_ |= 0x00000001;
        callbackId_ = value;
        onChanged();
      }

      // optional int32 code = 2;
      private int code_ ;
      public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getCode() {
        return code_;
      }
      /**
       * Accepts any int, zero included, and marks the field present either way.
       */
      public Builder setCode(int value) {
        bitField0_ |= 0x00000002;
        code_ = value;
        onChanged();
        return this;
      }
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        code_ = 0;
        onChanged();
        return this;
      }

      // optional string content = 3;
      private Object content_ = "";
      public boolean hasContent() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getContent() {
        Object ref = content_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          content_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setContent(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        content_ = value;
        onChanged();
        return this;
      }
      public Builder clearContent() {
        bitField0_ = (bitField0_ & ~0x00000004);
        content_ = getDefaultInstance().getContent();
        onChanged();
        return this;
      }
      void setContent(ByteString value) {
        bitField0_ |= 0x00000004;
        content_ = value;
        onChanged();
      }

      // optional bytes attache = 4;
      private ByteString attache_ = ByteString.EMPTY;
      public boolean hasAttache() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public ByteString getAttache() {
        return attache_;
      }
      /**
       * Null is rejected; ByteString.EMPTY is allowed and, with the bit set, is written as a
       * zero-length field.
       */
      public Builder setAttache(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        attache_ = value;
        onChanged();
        return this;
      }
      public Builder clearAttache() {
        bitField0_ = (bitField0_ & ~0x00000008);
        attache_ = getDefaultInstance().getAttache();
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:WpnsPacket)
    }

    static {
      // Builds the shared default with the no-init constructor and then fills the defaults;
      // bitField0_ stays 0, so every has method on it returns false.
      defaultInstance = new WpnsPacket(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:WpnsPacket)
  }

  /**
   * Read-only view shared by PayLoad and its Builder, including list-style access to the key/value
   * entries.
   */
  public interface PayLoadOrBuilder
      extends MessageOrBuilder {

    // optional string alert = 1;
    boolean hasAlert();
    String getAlert();

    // optional string sound = 2;
    boolean hasSound();
    String getSound();

    // optional uint32 badge = 3;
    boolean hasBadge();
    int getBadge();

    // repeated .PayLoad.CustomDictionary customDictionary = 4;
    List<PayLoad.CustomDictionary> 
        getCustomDictionaryList();
    PayLoad.CustomDictionary getCustomDictionary(int index);
    int getCustomDictionaryCount();
    List<? extends PayLoad.CustomDictionaryOrBuilder> 
        getCustomDictionaryOrBuilderList();
    PayLoad.CustomDictionaryOrBuilder getCustomDictionaryOrBuilder(
        int index);

    // optional string appId = 5;
    boolean hasAppId();
    String getAppId();

    // optional string apiPushId = 6;
    boolean hasApiPushId();
    String getApiPushId();

    // optional string metaId = 7;
    boolean hasMetaId();
    String getMetaId();
  }
  /**
   * Immutable payload: six optional scalar or string fields with presence bits, plus a repeated
   * list of entries. The list has no presence bit; an empty list means no entries were set.
   */
  public static final class PayLoad extends
      GeneratedMessage
      implements PayLoadOrBuilder {
    // Use PayLoad.newBuilder() to construct.
    private PayLoad(Builder builder) {
      super(builder);
    }
    private PayLoad(boolean noInit) {}

    private static final PayLoad defaultInstance;
    public static PayLoad getDefaultInstance() {
      return defaultInstance;
    }

    public PayLoad getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return DalmeliaPushProtos.internal_static_PayLoad_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return DalmeliaPushProtos.internal_static_PayLoad_fieldAccessorTable;
    }

    /**
     * Read-only view shared by a key/value entry and its builder.
     */
    public interface CustomDictionaryOrBuilder
        extends MessageOrBuilder {

      // required string key = 1;
      boolean hasKey();
      String getKey();

      // optional string value = 2;
      boolean hasValue();
      String getValue();
    }
    /**
     * One key/value entry. The key is required: an entry without it fails isInitialized, which
     * blocks build and makes any enclosing payload fail to parse.
     */
    public static final class CustomDictionary extends
        GeneratedMessage
        implements CustomDictionaryOrBuilder {
      // Use CustomDictionary.newBuilder() to construct.
      private CustomDictionary(Builder builder) {
        super(builder);
      }
      private CustomDictionary(boolean noInit) {}

      private static final CustomDictionary defaultInstance;
      public static CustomDictionary getDefaultInstance() {
        return defaultInstance;
      }

      public CustomDictionary getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return DalmeliaPushProtos.internal_static_PayLoad_CustomDictionary_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DalmeliaPushProtos.internal_static_PayLoad_CustomDictionary_fieldAccessorTable;
      }

      /**
       * Presence bits: 0x1 key, 0x2 value.
       */
      private int bitField0_;
      // required string key = 1;
      public static final int KEY_FIELD_NUMBER = 1;
      /**
       * String or raw bytes, converted lazily in the same way as the packet's string fields.
       */
      private Object key_;
      public boolean hasKey() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getKey() {
        Object ref = key_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            key_ = s;
          }
          return s;
        }
      }
      private ByteString getKeyBytes() {
        Object ref = key_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          key_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      // optional string value = 2;
      public static final int VALUE_FIELD_NUMBER = 2;
      private Object value_;
      public boolean hasValue() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getValue() {
        Object ref = value_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (com.google.protobuf.Internal.isValidUtf8(bs)) {
            value_ = s;
          }
          return s;
        }
      }
      private ByteString getValueBytes() {
        Object ref = value_;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          value_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private void initFields() {
        key_ = "";
        value_ = "";
      }
      /**
       * False only when the key bit is clear; a key explicitly set to "" counts as present.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        if (!hasKey()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Performs no initialization check itself; an entry made with buildPartial without a key
       * simply writes no field 1.
       */
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getValueBytes());
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * Example: key "k" and value "v" each take 1 tag + 1 length + 1 byte, so 6 bytes in total.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeBytesSize(1, getKeyBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeBytesSize(2, getValueBytes());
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
       * Any of these parse methods fails with InvalidProtocolBufferException when the input
       * carries no key field, even if the bytes are otherwise well formed.
       */
      public static CustomDictionary parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static CustomDictionary parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static CustomDictionary parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
      }
      public static CustomDictionary parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                 .buildParsed();
      }
      public static CustomDictionary parseFrom(InputStream input)
          throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static CustomDictionary parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }
      /**
       * Returns null when the stream ends before a length prefix; a prefix followed by an entry
       * without a key throws instead.
       */
      public static CustomDictionary parseDelimitedFrom(InputStream input)
          throws IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static CustomDictionary parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
          return builder.buildParsed();
        } else {
          return null;
        }
      }
      public static CustomDictionary parseFrom(
          CodedInputStream input)
          throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
      }
      public static CustomDictionary parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                 .buildParsed();
      }

      /**
       * Empty entry builder; it cannot build until setKey has been called.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(CustomDictionary prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable entry; its bits follow the same layout as the message's.
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
         implements CustomDictionaryOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return DalmeliaPushProtos.internal_static_PayLoad_CustomDictionary_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return DalmeliaPushProtos.internal_static_PayLoad_CustomDictionary_fieldAccessorTable;
        }

        // Construct using DalmeliaPushProtos.PayLoad.CustomDictionary.newBuilder()
        private Builder() {
          super();
          maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        private static Builder create() {
          return new Builder();
        }

        /**
         * Clears both fields, their bits and the unknown fields, which leaves the builder unable
         * to build until a key is set again.
         */
        public Builder clear() {
          super.clear();
          key_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          value_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return CustomDictionary.getDescriptor();
        }

        public CustomDictionary getDefaultInstanceForType() {
          return CustomDictionary.getDefaultInstance();
        }

        /**
         * Example: newBuilder().setValue("x").build() throws UninitializedMessageException because
         * the key bit is clear.
         */
        public CustomDictionary build() {
          CustomDictionary result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Turns the missing-key failure into InvalidProtocolBufferException for the parse methods.
         */
        private CustomDictionary buildParsed()
            throws InvalidProtocolBufferException {
          CustomDictionary result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(
              result).asInvalidProtocolBufferException();
          }
          return result;
        }

        /**
         * Skips the key check, so it can produce an entry without a key; the payload parser relies
         * on this and defers the check to the payload's own buildParsed.
         */
        public CustomDictionary buildPartial() {
          CustomDictionary result = new CustomDictionary(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.key_ = key_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.value_ = value_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof CustomDictionary) {
            return mergeFrom((CustomDictionary)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Overwrites key and value only where other has them set, and appends other's unknown
         * fields.
         */
        public Builder mergeFrom(CustomDictionary other) {
          if (other == CustomDictionary.getDefaultInstance()) return this;
          if (other.hasKey()) {
            setKey(other.getKey());
          }
          if (other.hasValue()) {
            setValue(other.getValue());
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Mirrors the message check so build can be refused before any message exists.
         */
        public final boolean isInitialized() {
          if (!hasKey()) {
            
            return false;
          }
          return true;
        }

        /**
         * Tag 10 is field 1 and tag 18 is field 2 (2 × 8 + 2), both length-delimited; every other
         * tag is kept as an unknown field or ends the loop.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder(
              this.getUnknownFields());
          while (true) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              default: {
                if (!parseUnknownField(input, unknownFields,
                                       extensionRegistry, tag)) {
                  this.setUnknownFields(unknownFields.build());
                  onChanged();
                  return this;
                }
                break;
              }
              case 10: {
                bitField0_ |= 0x00000001;
                key_ = input.readBytes();
                break;
              }
              case 18: {
                bitField0_ |= 0x00000002;
                value_ = input.readBytes();
                break;
              }
            }
          }
        }

        private int bitField0_;

        // required string key = 1;
        private Object key_ = "";
        public boolean hasKey() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getKey() {
          Object ref = key_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            key_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * Null is rejected; any non-null string, "" included, satisfies the required-key check.
         */
        public Builder setKey(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          key_ = value;
          onChanged();
          return this;
        }
        public Builder clearKey() {
          bitField0_ = (bitField0_ & ~0x00000001);
          key_ = getDefaultInstance().getKey();
          onChanged();
          return this;
        }
        /**
         * Raw-bytes setter that also satisfies the key requirement; no UTF-8 check is made.
         */
        void setKey(ByteString value) {
          bitField0_ |= 0x00000001;
          key_ = value;
          onChanged();
        }

        // optional string value = 2;
        private Object value_ = "";
        public boolean hasValue() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getValue() {
          Object ref = value_;
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            value_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        public Builder setValue(String value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
          value_ = value;
          onChanged();
          return this;
        }
        public Builder clearValue() {
          bitField0_ = (bitField0_ & ~0x00000002);
          value_ = getDefaultInstance().getValue();
          onChanged();
          return this;
        }
        void setValue(ByteString value) {
          bitField0_ |= 0x00000002;
          value_ = value;
          onChanged();
        }

        // @@protoc_insertion_point(builder_scope:PayLoad.CustomDictionary)
      }

      static {
        // Default entry with no key bit set; building a copy of it with build would throw.
        defaultInstance = new CustomDictionary(true);
        defaultInstance.initFields();
      }

      // @@protoc_insertion_point(class_scope:PayLoad.CustomDictionary)
    }

    /**
     * Message presence bits: 0x1 alert, 0x2 sound, 0x4 badge, 0x8 appId, 0x10 apiPushId, 0x20
     * metaId. This differs from the builder, where 0x8 marks list ownership and the three ids sit
     * one bit higher; buildPartial shifts them down.
     */
    private int bitField0_;
    // optional string alert = 1;
    public static final int ALERT_FIELD_NUMBER = 1;
    private Object alert_;
    public boolean hasAlert() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public String getAlert() {
      Object ref = alert_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          alert_ = s;
        }
        return s;
      }
    }
    private ByteString getAlertBytes() {
      Object ref = alert_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        alert_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string sound = 2;
    public static final int SOUND_FIELD_NUMBER = 2;
    private Object sound_;
    public boolean hasSound() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public String getSound() {
      Object ref = sound_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          sound_ = s;
        }
        return s;
      }
    }
    private ByteString getSoundBytes() {
      Object ref = sound_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        sound_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional uint32 badge = 3;
    public static final int BADGE_FIELD_NUMBER = 3;
    /**
     * Holds an unsigned 32-bit value in a Java int, so wire values above Integer.MAX_VALUE read
     * back negative; the wire value 4294967295 becomes -1.
     */
    private int badge_;
    public boolean hasBadge() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getBadge() {
      return badge_;
    }

    // repeated .PayLoad.CustomDictionary customDictionary = 4;
    public static final int CUSTOMDICTIONARY_FIELD_NUMBER = 4;
    /**
     * Either the shared empty list or a list made unmodifiable when the builder built it, so it is
     * returned to callers without copying.
     */
    private List<PayLoad.CustomDictionary> customDictionary_;
    public List<PayLoad.CustomDictionary> getCustomDictionaryList() {
      return customDictionary_;
    }
    /**
     * Returns the same list, since each entry message also implements the read-only view
     * interface.
     */
    public List<? extends PayLoad.CustomDictionaryOrBuilder> 
        getCustomDictionaryOrBuilderList() {
      return customDictionary_;
    }
    public int getCustomDictionaryCount() {
      return customDictionary_.size();
    }
    /**
     * Out-of-range indexes throw IndexOutOfBoundsException from the list.
     */
    public PayLoad.CustomDictionary getCustomDictionary(int index) {
      return customDictionary_.get(index);
    }
    public PayLoad.CustomDictionaryOrBuilder getCustomDictionaryOrBuilder(
        int index) {
      return customDictionary_.get(index);
    }

    // optional string appId = 5;
    public static final int APPID_FIELD_NUMBER = 5;
    private Object appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          appId_ = s;
        }
        return s;
      }
    }
    private ByteString getAppIdBytes() {
      Object ref = appId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        appId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string apiPushId = 6;
    public static final int APIPUSHID_FIELD_NUMBER = 6;
    private Object apiPushId_;
    public boolean hasApiPushId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getApiPushId() {
      Object ref = apiPushId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          apiPushId_ = s;
        }
        return s;
      }
    }
    private ByteString getApiPushIdBytes() {
      Object ref = apiPushId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        apiPushId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string metaId = 7;
    public static final int METAID_FIELD_NUMBER = 7;
    private Object metaId_;
    public boolean hasMetaId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getMetaId() {
      Object ref = metaId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (com.google.protobuf.Internal.isValidUtf8(bs)) {
          metaId_ = s;
        }
        return s;
      }
    }
    private ByteString getMetaIdBytes() {
      Object ref = metaId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        metaId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults for the shared default instance; the empty list is the immutable emptyList.
     */
    private void initFields() {
      alert_ = "";
      sound_ = "";
      badge_ = 0;
      customDictionary_ = Collections.emptyList();
      appId_ = "";
      apiPushId_ = "";
      metaId_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * The payload itself has no required fields; it is initialized only when every entry has a
     * key. Example: with two entries where the second has no key, this returns false and caches 0.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      for (int i = 0; i < getCustomDictionaryCount(); i++) {
        if (!getCustomDictionary(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each entry as its own length-delimited field-4 occurrence, in list order, and an
     * empty list writes nothing. The size computed first gives each entry a cached size for its
     * length prefix.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getAlertBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getSoundBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A negative badge int is written as the five-byte varint of its unsigned value.
        output.writeUInt32(3, badge_);
      }
      for (int i = 0; i < customDictionary_.size(); i++) {
        output.writeMessage(4, customDictionary_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(5, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getApiPushIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(7, getMetaIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: alert "hi" plus one entry with key "k". The alert takes 1 + 1 + 2 = 4 bytes; the
     * entry body is 3 bytes, so field 4 takes 1 tag + 1 length + 3 = 5; the total is 9.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getAlertBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getSoundBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeUInt32Size(3, badge_);
      }
      for (int i = 0; i < customDictionary_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, customDictionary_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(5, getAppIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(6, getApiPushIdBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(7, getMetaIdBytes());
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
     * These parse methods also fail when any entry lacks its key, because buildParsed checks every
     * entry through isInitialized.
     */
    public static PayLoad parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static PayLoad parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static PayLoad parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static PayLoad parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static PayLoad parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static PayLoad parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Null means the stream ended before a length prefix; a truncated body throws instead.
     */
    public static PayLoad parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static PayLoad parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static PayLoad parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static PayLoad parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    /**
     * Empty payload builder; newBuilder(prototype) appends the prototype's entries to the
     * builder's empty list.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(PayLoad prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * The entry list lives in one of two modes. In list mode, customDictionary_ holds it and
     * builder bit 0x8 says whether it is a privately owned ArrayList. In field-builder mode,
     * customDictionaryBuilder_ holds it and customDictionary_ is null. Every list method checks
     * customDictionaryBuilder_ first to choose the path.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements PayLoadOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return DalmeliaPushProtos.internal_static_PayLoad_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return DalmeliaPushProtos.internal_static_PayLoad_fieldAccessorTable;
      }

      // Construct using DalmeliaPushProtos.PayLoad.newBuilder()
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * alwaysUseFieldBuilders is a base-class flag; when it is set, the field-builder mode is
       * entered at construction instead of on first request.
       */
      private void maybeForceBuilderInitialization() {
        if (PayLoad.alwaysUseFieldBuilders) {
          getCustomDictionaryFieldBuilder();
        }
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears each scalar and its bit using the builder layout (ids at 0x10, 0x20, 0x40). In list
       * mode, the list goes back to the shared empty list with the ownership bit cleared, because
       * that list is not owned.
       */
      public Builder clear() {
        super.clear();
        alert_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        sound_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        badge_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (customDictionaryBuilder_ == null) {
          customDictionary_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          customDictionaryBuilder_.clear();
        }
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        apiPushId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        metaId_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * Copies through buildPartial, which also freezes this builder's list, so the next list
       * change here makes a private copy.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PayLoad.getDescriptor();
      }

      public PayLoad getDefaultInstanceForType() {
        return PayLoad.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when any entry lacks its key.
       */
      public PayLoad build() {
        PayLoad result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      private PayLoad buildParsed()
          throws InvalidProtocolBufferException {
        PayLoad result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return result;
      }

      /**
       * Snapshots the bits before the list handling below changes bit 0x8, then carries over
       * alert, sound and badge one for one.
       */
      public PayLoad buildPartial() {
        PayLoad result = new PayLoad(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.alert_ = alert_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.sound_ = sound_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.badge_ = badge_;
        // In list mode, the list is wrapped unmodifiable and handed to the message, and the
        // ownership bit is cleared, so message and builder share it until the next builder change
        // copies it. Example: add two entries, build, add a third; the builder copies to a new
        // three-element ArrayList while the message still sees two.
        if (customDictionaryBuilder_ == null) {
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            customDictionary_ = Collections.unmodifiableList(customDictionary_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.customDictionary_ = customDictionary_;
        } else {
          result.customDictionary_ = customDictionaryBuilder_.build();
        }
        // Shifts the id bits down by one position: builder 0x10, 0x20 and 0x40 become message 0x8,
        // 0x10 and 0x20.
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.apiPushId_ = apiPushId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.metaId_ = metaId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Same-type messages take the field-by-field path; others use the base class's
       * descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PayLoad) {
          return mergeFrom((PayLoad)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars set in other overwrite this builder's, but entries are appended. Example: this
       * holds [a] and other holds [b, c], so the result is [a, b, c].
       */
      public Builder mergeFrom(PayLoad other) {
        if (other == PayLoad.getDefaultInstance()) return this;
        if (other.hasAlert()) {
          setAlert(other.getAlert());
        }
        if (other.hasSound()) {
          setSound(other.getSound());
        }
        if (other.hasBadge()) {
          setBadge(other.getBadge());
        }
        // When this builder's list is empty, it adopts other's immutable list without copying and
        // clears the ownership bit, so a later add copies before changing it.
        if (customDictionaryBuilder_ == null) {
          if (!other.customDictionary_.isEmpty()) {
            if (customDictionary_.isEmpty()) {
              customDictionary_ = other.customDictionary_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureCustomDictionaryIsMutable();
              customDictionary_.addAll(other.customDictionary_);
            }
            onChanged();
          }
        } else {
          // An empty field builder is discarded so other's list can be adopted the same way; the
          // field builder is recreated only when the always-use flag is set.
          if (!other.customDictionary_.isEmpty()) {
            if (customDictionaryBuilder_.isEmpty()) {
              customDictionaryBuilder_.dispose();
              customDictionaryBuilder_ = null;
              customDictionary_ = other.customDictionary_;
              bitField0_ = (bitField0_ & ~0x00000008);
              customDictionaryBuilder_ = 
                PayLoad.alwaysUseFieldBuilders ?
                   getCustomDictionaryFieldBuilder() : null;
            } else {
              customDictionaryBuilder_.addAllMessages(other.customDictionary_);
            }
          }
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasApiPushId()) {
          setApiPushId(other.getApiPushId());
        }
        if (other.hasMetaId()) {
          setMetaId(other.getMetaId());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checks every entry for a key, using whichever list mode is active.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getCustomDictionaryCount(); i++) {
          if (!getCustomDictionary(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      /**
       * Tags: 10 alert, 18 sound, 24 badge (field 3 varint), 34 entry, 42, 50 and 58 for fields 5
       * to 7, all length-delimited except badge. Presence bits use the builder layout, so appId
       * sets 0x10.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder(
            this.getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              this.setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                this.setUnknownFields(unknownFields.build());
                onChanged();
                return this;
              }
              break;
            }
            case 10: {
              bitField0_ |= 0x00000001;
              alert_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              sound_ = input.readBytes();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              // readUInt32 returns the raw 32 bits as an int, so large badges come back negative.
              badge_ = input.readUInt32();
              break;
            }
            case 34: {
              // Each field-4 occurrence is read into its own sub-builder and appended, so repeated
              // occurrences accumulate instead of replacing each other. buildPartial lets an entry
              // without a key through here; the payload's buildParsed catches it.
              PayLoad.CustomDictionary.Builder subBuilder = PayLoad.CustomDictionary.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              addCustomDictionary(subBuilder.buildPartial());
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              appId_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              apiPushId_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              metaId_ = input.readBytes();
              break;
            }
          }
        }
      }

      /**
       * Builder presence bits: 0x1 alert, 0x2 sound, 0x4 badge, 0x8 list privately owned, 0x10
       * appId, 0x20 apiPushId, 0x40 metaId.
       */
      private int bitField0_;

      // optional string alert = 1;
      private Object alert_ = "";
      public boolean hasAlert() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public String getAlert() {
        Object ref = alert_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          alert_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Null is rejected; "" sets the bit and is written as an empty field.
       */
      public Builder setAlert(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        alert_ = value;
        onChanged();
        return this;
      }
      public Builder clearAlert() {
        bitField0_ = (bitField0_ & ~0x00000001);
        alert_ = getDefaultInstance().getAlert();
        onChanged();
        return this;
      }
      void setAlert(ByteString value) {
        bitField0_ |= 0x00000001;
        alert_ = value;
        onChanged();
      }

      // optional string sound = 2;
      private Object sound_ = "";
      public boolean hasSound() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getSound() {
        Object ref = sound_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          sound_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public Builder setSound(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        sound_ = value;
        onChanged();
        return this;
      }
      public Builder clearSound() {
        bitField0_ = (bitField0_ & ~0x00000002);
        sound_ = getDefaultInstance().getSound();
        onChanged();
        return this;
      }
      void setSound(ByteString value) {
        bitField0_ |= 0x00000002;
        sound_ = value;
        onChanged();
      }

      // optional uint32 badge = 3;
      private int badge_ ;
      public boolean hasBadge() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getBadge() {
        return badge_;
      }
      /**
       * Any int is accepted; negative values go out as large unsigned numbers.
       */
      public Builder setBadge(int value) {
        bitField0_ |= 0x00000004;
        badge_ = value;
        onChanged();
        return this;
      }
      public Builder clearBadge() {
        bitField0_ = (bitField0_ & ~0x00000004);
        badge_ = 0;
        onChanged();
        return this;
      }

      // repeated .PayLoad.CustomDictionary customDictionary = 4;
      private List<PayLoad.CustomDictionary> customDictionary_ =
        Collections.emptyList();
      /**
       * Copies the list into a new ArrayList once, while the ownership bit is clear, then marks it
       * owned. The list might be the shared empty list, a list frozen by buildPartial, or another
       * message's list adopted by mergeFrom; adding to any of those would throw
       * UnsupportedOperationException.
       */
      private void ensureCustomDictionaryIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          customDictionary_ = new ArrayList<PayLoad.CustomDictionary>(customDictionary_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Null until field-builder mode is entered; once set, it stays the sole holder of the
       * entries.
       */
      private RepeatedFieldBuilder<
          PayLoad.CustomDictionary, PayLoad.CustomDictionary.Builder, PayLoad.CustomDictionaryOrBuilder> customDictionaryBuilder_;

      /**
       * In list mode, returns a read-only view of the current list instead of the list itself, so
       * callers cannot bypass the ownership bit.
       */
      public List<PayLoad.CustomDictionary> getCustomDictionaryList() {
        if (customDictionaryBuilder_ == null) {
          return Collections.unmodifiableList(customDictionary_);
        } else {
          return customDictionaryBuilder_.getMessageList();
        }
      }
      public int getCustomDictionaryCount() {
        if (customDictionaryBuilder_ == null) {
          return customDictionary_.size();
        } else {
          return customDictionaryBuilder_.getCount();
        }
      }
      public PayLoad.CustomDictionary getCustomDictionary(int index) {
        if (customDictionaryBuilder_ == null) {
          return customDictionary_.get(index);
        } else {
          return customDictionaryBuilder_.getMessage(index);
        }
      }
      /**
       * In list mode, null is rejected and the index must already exist, or List.set throws
       * IndexOutOfBoundsException.
       */
      public Builder setCustomDictionary(
          int index, PayLoad.CustomDictionary value) {
        if (customDictionaryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCustomDictionaryIsMutable();
          customDictionary_.set(index, value);
          onChanged();
        } else {
          customDictionaryBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * Calls build on the given entry builder, so an entry without a key throws here, unlike the
       * parse path.
       */
      public Builder setCustomDictionary(
          int index, PayLoad.CustomDictionary.Builder builderForValue) {
        if (customDictionaryBuilder_ == null) {
          ensureCustomDictionaryIsMutable();
          customDictionary_.set(index, builderForValue.build());
          onChanged();
        } else {
          customDictionaryBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends to the end; in list mode, the first append after a build or a shared adoption
       * copies the list first.
       */
      public Builder addCustomDictionary(PayLoad.CustomDictionary value) {
        if (customDictionaryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCustomDictionaryIsMutable();
          customDictionary_.add(value);
          onChanged();
        } else {
          customDictionaryBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addCustomDictionary(
          int index, PayLoad.CustomDictionary value) {
        if (customDictionaryBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCustomDictionaryIsMutable();
          customDictionary_.add(index, value);
          onChanged();
        } else {
          customDictionaryBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addCustomDictionary(
          PayLoad.CustomDictionary.Builder builderForValue) {
        if (customDictionaryBuilder_ == null) {
          ensureCustomDictionaryIsMutable();
          customDictionary_.add(builderForValue.build());
          onChanged();
        } else {
          customDictionaryBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addCustomDictionary(
          int index, PayLoad.CustomDictionary.Builder builderForValue) {
        if (customDictionaryBuilder_ == null) {
          ensureCustomDictionaryIsMutable();
          customDictionary_.add(index, builderForValue.build());
          onChanged();
        } else {
          customDictionaryBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Makes the list owned before the base helper appends the values, so the shared or frozen
       * list is never changed in place.
       */
      public Builder addAllCustomDictionary(
          Iterable<? extends PayLoad.CustomDictionary> values) {
        if (customDictionaryBuilder_ == null) {
          ensureCustomDictionaryIsMutable();
          super.addAll(values, customDictionary_);
          onChanged();
        } else {
          customDictionaryBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * Returns to the shared empty list and clears ownership; an existing field builder is
       * cleared instead, and the builder stays in that mode.
       */
      public Builder clearCustomDictionary() {
        if (customDictionaryBuilder_ == null) {
          customDictionary_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          customDictionaryBuilder_.clear();
        }
        return this;
      }
      /**
       * Makes the list owned first, because removing from a frozen or shared list would throw or
       * affect a built message.
       */
      public Builder removeCustomDictionary(int index) {
        if (customDictionaryBuilder_ == null) {
          ensureCustomDictionaryIsMutable();
          customDictionary_.remove(index);
          onChanged();
        } else {
          customDictionaryBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Switches the builder to field-builder mode for good; edits made through the returned entry
       * builder change that entry in this payload.
       */
      public PayLoad.CustomDictionary.Builder getCustomDictionaryBuilder(
          int index) {
        return getCustomDictionaryFieldBuilder().getBuilder(index);
      }
      public PayLoad.CustomDictionaryOrBuilder getCustomDictionaryOrBuilder(
          int index) {
        if (customDictionaryBuilder_ == null) {
          return customDictionary_.get(index);  } else {
          return customDictionaryBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends PayLoad.CustomDictionaryOrBuilder> 
           getCustomDictionaryOrBuilderList() {
        if (customDictionaryBuilder_ != null) {
          return customDictionaryBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(customDictionary_);
        }
      }
      /**
       * Appends an entry that starts as the default entry, without a key, so the payload cannot
       * build until setKey is called on the returned builder.
       */
      public PayLoad.CustomDictionary.Builder addCustomDictionaryBuilder() {
        return getCustomDictionaryFieldBuilder().addBuilder(
            PayLoad.CustomDictionary.getDefaultInstance());
      }
      public PayLoad.CustomDictionary.Builder addCustomDictionaryBuilder(
          int index) {
        return getCustomDictionaryFieldBuilder().addBuilder(
            index, PayLoad.CustomDictionary.getDefaultInstance());
      }
      public List<PayLoad.CustomDictionary.Builder> 
           getCustomDictionaryBuilderList() {
        return getCustomDictionaryFieldBuilder().getBuilderList();
      }
      /**
       * On first call, hands the current list and its ownership bit to a RepeatedFieldBuilder,
       * together with the parent used for change notification and the current isClean state. It
       * then nulls customDictionary_, so the list-mode branches in the other methods are no longer
       * taken.
       */
      private RepeatedFieldBuilder<
          PayLoad.CustomDictionary, PayLoad.CustomDictionary.Builder, PayLoad.CustomDictionaryOrBuilder> 
          getCustomDictionaryFieldBuilder() {
        if (customDictionaryBuilder_ == null) {
          customDictionaryBuilder_ = new RepeatedFieldBuilder<
              PayLoad.CustomDictionary, PayLoad.CustomDictionary.Builder, PayLoad.CustomDictionaryOrBuilder>(
                  customDictionary_,
                  ((bitField0_ & 0x00000008) == 0x00000008),
                  getParentForChildren(),
                  isClean());
          customDictionary_ = null;
        }
        return customDictionaryBuilder_;
      }

      // optional string appId = 5;
      private Object appId_ = "";
      public boolean hasAppId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * Caches the decoded string even for invalid UTF-8, so building afterwards writes the
       * re-encoded text, not the original bytes.
       */
      public String getAppId() {
        Object ref = appId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          appId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets builder bit 0x10, which buildPartial maps to message bit 0x8.
       */
      public Builder setAppId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }
      void setAppId(ByteString value) {
        bitField0_ |= 0x00000010;
        appId_ = value;
        onChanged();
      }

      // optional string apiPushId = 6;
      private Object apiPushId_ = "";
      public boolean hasApiPushId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getApiPushId() {
        Object ref = apiPushId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          apiPushId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets builder bit 0x20, which becomes message bit 0x10 when built.
       */
      public Builder setApiPushId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        apiPushId_ = value;
        onChanged();
        return this;
      }
      public Builder clearApiPushId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        apiPushId_ = getDefaultInstance().getApiPushId();
        onChanged();
        return this;
      }
      void setApiPushId(ByteString value) {
        bitField0_ |= 0x00000020;
        apiPushId_ = value;
        onChanged();
      }

      // optional string metaId = 7;
      private Object metaId_ = "";
      public boolean hasMetaId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getMetaId() {
        Object ref = metaId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          metaId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * Sets builder bit 0x40, which becomes message bit 0x20 when built.
       */
      public Builder setMetaId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        metaId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMetaId() {
        bitField0_ = (bitField0_ & ~0x00000040);
        metaId_ = getDefaultInstance().getMetaId();
        onChanged();
        return this;
      }
      void setMetaId(ByteString value) {
        bitField0_ |= 0x00000040;
        metaId_ = value;
        onChanged();
      }

      // @@protoc_insertion_point(builder_scope:PayLoad)
    }

    static {
      // Shared default payload: empty strings, zero badge, the immutable empty list and no
      // presence bits.
      defaultInstance = new PayLoad(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:PayLoad)
  }

  /**
   * Descriptor and accessor-table slots; they are null until the assigner in the static block
   * below fills them.
   */
  private static Descriptors.Descriptor
    internal_static_WpnsPacket_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_WpnsPacket_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_PayLoad_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_PayLoad_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_PayLoad_CustomDictionary_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_PayLoad_CustomDictionary_fieldAccessorTable;

  /**
   * File-level descriptor for both message types; set by the assigner while this class is
   * initialized.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor held as an escaped string. The field numbers and types coded into
    // the parse and write methods above must agree with it, because reflection reads this data
    // while those methods do not.
    String[] descriptorData = {
      "\n\023PayLoadProtos.proto\"P\n\nWpnsPacket\022\022\n\nc" +
      "allbackId\030\001 \001(\t\022\014\n\004code\030\002 \001(\005\022\017\n\007content" +
      "\030\003 \001(\t\022\017\n\007attache\030\004 \001(\014\"\315\001\n\007PayLoad\022\r\n\005a" +
      "lert\030\001 \001(\t\022\r\n\005sound\030\002 \001(\t\022\r\n\005badge\030\003 \001(\r" +
      "\0223\n\020customDictionary\030\004 \003(\0132\031.PayLoad.Cus" +
      "tomDictionary\022\r\n\005appId\030\005 \001(\t\022\021\n\tapiPush" +
      "Id\030\006 \001(\t\022\016\n\006metaId\030\007 \001(\t\032.\n\020CustomDictio" +
      "nary\022\013\n\003key\030\001 \002(\t\022\r\n\005value\030\002 \001(\tB.\n\033me.w" +
      "eimi.wchat.notice.modelB\017DalmeliaPushProtos"
    };
    // Called once with the built root descriptor. Message types are taken by index in declaration
    // order (0 the packet, 1 the payload), and the entry is nested type 0 of the payload. Each
    // accessor table resolves the listed names against getter and setter names on the message and
    // builder classes, such as getCallbackId and setCallbackId, so renaming those methods breaks
    // reflection when the class is initialized.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_WpnsPacket_descriptor =
            getDescriptor().getMessageTypes().get(0);
          internal_static_WpnsPacket_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_WpnsPacket_descriptor,
              new String[] { "CallbackId", "Code", "Content", "Attache", },
              WpnsPacket.class,
              WpnsPacket.Builder.class);
          internal_static_PayLoad_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_PayLoad_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_PayLoad_descriptor,
              new String[] { "Alert", "Sound", "Badge", "CustomDictionary", "AppId", "ApiPushId", "MetaId", },
              PayLoad.class,
              PayLoad.Builder.class);
          internal_static_PayLoad_CustomDictionary_descriptor =
            internal_static_PayLoad_descriptor.getNestedTypes().get(0);
          internal_static_PayLoad_CustomDictionary_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_PayLoad_CustomDictionary_descriptor,
              new String[] { "Key", "Value", },
              PayLoad.CustomDictionary.class,
              PayLoad.CustomDictionary.Builder.class);
          // Returning null means no extensions need to be registered for this file.
          return null;
        }
      };
    // Builds the descriptor with an empty dependency array, since the file imports no other
    // descriptors, and then invokes the assigner above.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
