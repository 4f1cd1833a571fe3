/*
 * Defines a protocol-buffer message tree for instant-messaging traffic, built on the protobuf lite
 * runtime. The top-level message IMData carries an id, a type, optional InitData and MsgData
 * sub-messages, a timestamp and a string-to-string expand map; MsgData in turn may carry a
 * FromUser sub-message. Each message is an immutable value once built, and its Builder copies the
 * underlying instance before the first change so earlier results stay untouched. Encoding runs
 * through writeTo and the memoized getSerializedSize, both of which skip default values. Decoding
 * enters the runtime, which calls back into dynamicMethod to read tags and fill fields.
 */
package com.cj.im.proto;

/**
 * Outer holder class: every message and interface sits inside it as a static nested type, so
 * callers refer to IMDataProto.IMData and its nested types.
 */
public final class IMDataProto {
    /**
     * The private constructor blocks instances; the class exists only as a namespace for its
     * nested message types.
     */
    private IMDataProto() { }
    /**
     * The body is empty because no extensions are declared for these messages. Callers may still
     * pass a registry to any parseFrom overload, and nothing in it will be used.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf type {@code IMData}
     */
    public  static final class IMData extends
            com.google.protobuf.GeneratedMessageLite<
            IMData, IMData.Builder> implements
            IMDataOrBuilder {
        /**
         * Strings start as "" and not null because writeTo, getSerializedSize and the VISIT case
         * all call id_.isEmpty(). An id that was never set therefore serializes as nothing at all.
         */
        private IMData() {
            id_ = "";
        }

        /**
         * Connection settings block: four int32 values, one bool and an expand map. Instances are
         * frozen by makeImmutable; every change goes through InitData.Builder, which copies the
         * instance before it writes.
         */
        public static final class InitData extends
                com.google.protobuf.GeneratedMessageLite<
                        InitData, InitData.Builder> implements
                InitDataOrBuilder {
            private InitData() {
            }
            private int bitField0_;
            /**
             * Field 1 is a varint, so on the wire its tag byte is 1<<3 | 0 = 8, the value that
             * MERGE_FROM_STREAM matches.
             */
            public static final int HEARTBEATMS_FIELD_NUMBER = 1;
            /**
             * Defaults to 0. Because 0 is the proto3 default, writeTo omits it, and a reader
             * cannot tell "unset" apart from an explicit 0.
             */
            private int heartbeatMS_;
            /**
             * <code>int32 heartbeatMS = 1;</code>
             */
            @java.lang.Override
            public int getHeartbeatMS() {
                // Reads the field directly. An instance is immutable after building, so no copy or
                // lock is needed.
                return heartbeatMS_;
            }
            /**
             * <code>int32 heartbeatMS = 1;</code>
             */
            private void setHeartbeatMS(int value) {

                // Private: only the Builder calls this, and always after copyOnWrite, so the
                // shared default instance and already built messages are never changed in place.
                heartbeatMS_ = value;
            }
            /**
             * <code>int32 heartbeatMS = 1;</code>
             */
            private void clearHeartbeatMS() {

                // Resetting to 0 makes writeTo and getSerializedSize skip the field again, exactly
                // as if it had never been set.
                heartbeatMS_ = 0;
            }

            /**
             * Field 2, a varint, gives tag byte 2<<3 | 0 = 16 on the wire.
             */
            public static final int TIMEOUTMS_FIELD_NUMBER = 2;
            /**
             * Holds a plain int32 with no range check, so negative values are accepted and cost 10
             * varint bytes each when written.
             */
            private int timeoutMS_;
            /**
             * <code>int32 timeoutMS = 2;</code>
             */
            @java.lang.Override
            public int getTimeoutMS() {
                // Returns 0 both when the sender wrote 0 and when it left the field out.
                return timeoutMS_;
            }
            /**
             * <code>int32 timeoutMS = 2;</code>
             */
            private void setTimeoutMS(int value) {

                // Mutates in place. Callers outside the Builder cannot reach it, which keeps the
                // message immutable after build.
                timeoutMS_ = value;
            }
            /**
             * <code>int32 timeoutMS = 2;</code>
             */
            private void clearTimeoutMS() {

                // Setting 0 takes the field off the wire on the next serialization.
                timeoutMS_ = 0;
            }

            /**
             * Field 3, a varint, gives tag byte 3<<3 | 0 = 24.
             */
            public static final int RECONNECTMAXNUM_FIELD_NUMBER = 3;
            /**
             * Stored as a plain int32; nothing here enforces a minimum or maximum.
             */
            private int reconnectMaxNum_;
            /**
             * <code>int32 reconnectMaxNum = 3;</code>
             */
            @java.lang.Override
            public int getReconnectMaxNum() {
                // Plain field read. Zero is what an absent field decodes to.
                return reconnectMaxNum_;
            }
            /**
             * <code>int32 reconnectMaxNum = 3;</code>
             */
            private void setReconnectMaxNum(int value) {

                // Reached only through Builder.setReconnectMaxNum after the builder has made its
                // private copy.
                reconnectMaxNum_ = value;
            }
            /**
             * <code>int32 reconnectMaxNum = 3;</code>
             */
            private void clearReconnectMaxNum() {

                // Back to 0, which the encoder treats as absent.
                reconnectMaxNum_ = 0;
            }

            /**
             * Field 4, a varint, gives tag byte 4<<3 | 0 = 32.
             */
            public static final int RECONNECTMS_FIELD_NUMBER = 4;
            /**
             * Another plain int32. Like the other numeric settings it is written only when
             * nonzero.
             */
            private int reconnectMS_;
            /**
             * <code>int32 reconnectMS = 4;</code>
             */
            @java.lang.Override
            public int getReconnectMS() {
                // Returns the stored value, or 0 if the field never arrived.
                return reconnectMS_;
            }
            /**
             * <code>int32 reconnectMS = 4;</code>
             */
            private void setReconnectMS(int value) {

                // In-place write, safe only because the Builder always copies first.
                reconnectMS_ = value;
            }
            /**
             * <code>int32 reconnectMS = 4;</code>
             */
            private void clearReconnectMS() {

                // Clearing to 0 drops the field from the encoded form.
                reconnectMS_ = 0;
            }

            /**
             * Field 5, a bool varint, gives tag byte 5<<3 | 0 = 40. Only true is ever written,
             * since false is the default.
             */
            public static final int ALLOWACCESS_FIELD_NUMBER = 5;
            /**
             * false when the field is absent, so a reader receiving no field 5 sees the same value
             * as an explicit false.
             */
            private boolean allowAccess_;
            /**
             * <pre>
             *是否可以建立连接
             * </pre>
             *
             * <code>bool allowAccess = 5;</code>
             */
            @java.lang.Override
            public boolean getAllowAccess() {
                // Returns the stored flag unchanged.
                return allowAccess_;
            }
            /**
             * <pre>
             *是否可以建立连接
             * </pre>
             *
             * <code>bool allowAccess = 5;</code>
             */
            private void setAllowAccess(boolean value) {

                // Private setter used by Builder.setAllowAccess after copyOnWrite.
                allowAccess_ = value;
            }
            /**
             * <pre>
             *是否可以建立连接
             * </pre>
             *
             * <code>bool allowAccess = 5;</code>
             */
            private void clearAllowAccess() {

                // Clearing to false removes field 5 from the encoded message.
                allowAccess_ = false;
            }

            /**
             * Field 6 holds map entries. Each entry is length-delimited, so its tag byte is 6<<3 |
             * 2 = 50, and a map with n entries occupies n separate field-6 records.
             */
            public static final int EXPAND_FIELD_NUMBER = 6;
            /**
             * The nested holder keeps the entry prototype in its own class, so the JVM builds it
             * only on first access to defaultEntry. The prototype declares both key and value as
             * STRING with "" defaults, and it drives serializing, sizing and parsing of every
             * entry.
             */
            private static final class ExpandDefaultEntryHolder {
                static final com.google.protobuf.MapEntryLite<
                        java.lang.String, java.lang.String> defaultEntry =
                        com.google.protobuf.MapEntryLite
                                .<java.lang.String, java.lang.String>newDefaultInstance(
                                        com.google.protobuf.WireFormat.FieldType.STRING,
                                        "",
                                        com.google.protobuf.WireFormat.FieldType.STRING,
                                        "");
            }
            /**
             * Starts as the runtime's shared empty map field, which is immutable. Any write must
             * therefore replace it with a mutable copy first, never modify it.
             */
            private com.google.protobuf.MapFieldLite<
                    java.lang.String, java.lang.String> expand_ =
                    com.google.protobuf.MapFieldLite.emptyMapField();
            /**
             * Read-only access path: returns whatever map field the message currently holds,
             * without copying.
             */
            private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
            internalGetExpand() {
                return expand_;
            }
            /**
             * Copy-on-first-write for the map: an immutable map field (the shared empty one, or
             * one frozen by MAKE_IMMUTABLE) is swapped for a mutable copy, so later puts never
             * reach a map another instance still holds.
             */
            private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
            internalGetMutableExpand() {
                if (!expand_.isMutable()) {
                    expand_ = expand_.mutableCopy();
                }
                return expand_;
            }

            /**
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public int getExpandCount() {
                // Counts entries in the current map. An empty map gives 0 and nothing is written
                // for field 6.
                return internalGetExpand().size();
            }
            /**
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public boolean containsExpand(
                    java.lang.String key) {
                // Rejects a null key up front with NullPointerException instead of asking the map,
                // so null is never treated as merely absent.
                if (key == null) { throw new NullPointerException(); }
                return internalGetExpand().containsKey(key);
            }
            /**
             * Use {@link #getExpandMap()} instead.
             */
            @java.lang.Override
            @java.lang.Deprecated
            public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                // Deprecated alias kept for the interface. It returns the same read-only view as
                // getExpandMap.
                return getExpandMap();
            }
            /**
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override

            public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                // Wraps the map in Collections.unmodifiableMap, so a caller who tries to put or
                // remove through the result gets UnsupportedOperationException rather than
                // changing the message.
                return java.util.Collections.unmodifiableMap(
                        internalGetExpand());
            }
            /**
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override

            public java.lang.String getExpandOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue) {
                // A null key throws before any lookup, matching containsExpand.
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        internalGetExpand();
                // containsKey decides which branch runs, so a present key returns its stored value
                // and an absent one returns the caller's default. Example: with the map {"a"="1"},
                // the key "a" with default "x" yields "1", while "b" yields "x".
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override

            public java.lang.String getExpandOrThrow(
                    java.lang.String key) {
                // Same null-key guard as the other expand accessors.
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        internalGetExpand();
                // A missing key is treated as a caller error: the method throws
                // IllegalArgumentException instead of returning null or a default.
                if (!map.containsKey(key)) {
                    throw new java.lang.IllegalArgumentException();
                }
                return map.get(key);
            }
            private java.util.Map<java.lang.String, java.lang.String>
            getMutableExpandMap() {
                // Private bridge that the Builder's map mutators use; it always returns a mutable
                // map, copying first if needed.
                return internalGetMutableExpand();
            }

            /**
             * Writes fields in ascending field-number order, skipping every field that holds its
             * default. Its conditions must stay identical to getSerializedSize, because the
             * runtime sizes the output buffer from that method.
             */
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                // Zero is skipped: proto3 scalars are written only when they differ from the
                // default.
                if (heartbeatMS_ != 0) {
                    output.writeInt32(1, heartbeatMS_);
                }
                if (timeoutMS_ != 0) {
                    output.writeInt32(2, timeoutMS_);
                }
                if (reconnectMaxNum_ != 0) {
                    output.writeInt32(3, reconnectMaxNum_);
                }
                if (reconnectMS_ != 0) {
                    output.writeInt32(4, reconnectMS_);
                }
                // Comparing to false is simply the non-default test for a bool; a true value takes
                // two bytes, tag 40 and the value 1.
                if (allowAccess_ != false) {
                    output.writeBool(5, allowAccess_);
                }
                // Each entry goes out as its own field-6 record, encoded as a small message with
                // the key as field 1 and the value as field 2. Entries appear in the map's
                // iteration order.
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                        : internalGetExpand().entrySet()) {
                    ExpandDefaultEntryHolder.defaultEntry.serializeTo(
                            output, 6, entry.getKey(), entry.getValue());
                }
            }

            /**
             * Computes the encoded length once and caches it in memoizedSerializedSize, where -1
             * means not yet computed. Caching is sound only because a built instance never
             * changes.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // A cached value short-circuits the whole computation on every later call.
                if (size != -1) return size;

                size = 0;
                if (heartbeatMS_ != 0) {
                    // Size is tag plus varint. Example: heartbeatMS = 30000 needs 15 bits, so it
                    // takes three 7-bit varint bytes; with one tag byte the total is 4. A negative
                    // int32 is sign-extended and costs 1 + 10 = 11.
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(1, heartbeatMS_);
                }
                if (timeoutMS_ != 0) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(2, timeoutMS_);
                }
                if (reconnectMaxNum_ != 0) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(3, reconnectMaxNum_);
                }
                if (reconnectMS_ != 0) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(4, reconnectMS_);
                }
                if (allowAccess_ != false) {
                    // A set bool always costs 2 bytes: one for tag 40 and one for the value.
                    size += com.google.protobuf.CodedOutputStream
                            .computeBoolSize(5, allowAccess_);
                }
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                        : internalGetExpand().entrySet()) {
                    // Per entry: tag byte plus length prefix plus body. Example: key "k", value
                    // "v" gives a body of (1+1+1)+(1+1+1) = 6, and the total is 1 + 1 + 6 = 8
                    // bytes.
                    size += ExpandDefaultEntryHolder.defaultEntry.computeMessageSize(
                            6, entry.getKey(), entry.getValue());
                }
                // Stores the result so repeated writes, including nested computeMessageSize calls
                // from a parent, do not recompute it.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * All parseFrom overloads hand DEFAULT_INSTANCE to the runtime as the prototype. The
             * runtime creates a fresh instance and fills it through the MERGE_FROM_STREAM case,
             * and malformed bytes end in InvalidProtocolBufferException.
             */
            public static IMData.InitData parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            /**
             * Same as the ByteString overload, but the registry is passed through; no extensions
             * are declared here, so it adds nothing.
             */
            public static IMData.InitData parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Parses a complete byte array that holds exactly one InitData; trailing bytes are
             * read as further fields, not ignored.
             */
            public static IMData.InitData parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IMData.InitData parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Reads the stream to its end as a single message, so the stream must contain nothing
             * after this InitData.
             */
            public static IMData.InitData parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IMData.InitData parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Expects a varint length prefix before the message bytes, which lets several messages
             * share one stream.
             */
            public static IMData.InitData parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static IMData.InitData parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads from an already open CodedInputStream, using the stream's own limits.
             */
            public static IMData.InitData parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IMData.InitData parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * A new builder starts from the shared default instance. copyOnWrite replaces that
             * instance before the first mutation, so the default itself is never altered.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(IMData.InitData prototype) {
                // Starts from defaults and merges the prototype in. Scalars that are nonzero in
                // the prototype, and all of its map entries, are copied across.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code IMData.InitData}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            IMData.InitData, Builder> implements
                    InitDataOrBuilder {
                /**
                 * The builder keeps a current instance. Each mutator calls copyOnWrite first, so a
                 * message returned by an earlier build() stays unchanged when the builder is
                 * modified afterwards.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>int32 heartbeatMS = 1;</code>
                 */
                @java.lang.Override
                public int getHeartbeatMS() {
                    // Getters read the current instance directly and never trigger a copy.
                    return instance.getHeartbeatMS();
                }
                /**
                 * <code>int32 heartbeatMS = 1;</code>
                 */
                public Builder setHeartbeatMS(int value) {
                    // copyOnWrite must come before the setter call. Otherwise the write would land
                    // on the shared default instance or on a message already handed out by
                    // build().
                    copyOnWrite();
                    instance.setHeartbeatMS(value);
                    return this;
                }
                /**
                 * <code>int32 heartbeatMS = 1;</code>
                 */
                public Builder clearHeartbeatMS() {
                    // Copy, then reset to 0, which drops field 1 from later encodings.
                    copyOnWrite();
                    instance.clearHeartbeatMS();
                    return this;
                }

                /**
                 * <code>int32 timeoutMS = 2;</code>
                 */
                @java.lang.Override
                public int getTimeoutMS() {
                    // Delegates to the instance the builder is currently filling.
                    return instance.getTimeoutMS();
                }
                /**
                 * <code>int32 timeoutMS = 2;</code>
                 */
                public Builder setTimeoutMS(int value) {
                    // Copy-then-write, like every other builder mutator.
                    copyOnWrite();
                    instance.setTimeoutMS(value);
                    return this;
                }
                /**
                 * <code>int32 timeoutMS = 2;</code>
                 */
                public Builder clearTimeoutMS() {
                    copyOnWrite();
                    instance.clearTimeoutMS();
                    return this;
                }

                /**
                 * <code>int32 reconnectMaxNum = 3;</code>
                 */
                @java.lang.Override
                public int getReconnectMaxNum() {
                    // Read-only delegate; it never copies.
                    return instance.getReconnectMaxNum();
                }
                /**
                 * <code>int32 reconnectMaxNum = 3;</code>
                 */
                public Builder setReconnectMaxNum(int value) {
                    // No range check: any int32, including negatives, is stored.
                    copyOnWrite();
                    instance.setReconnectMaxNum(value);
                    return this;
                }
                /**
                 * <code>int32 reconnectMaxNum = 3;</code>
                 */
                public Builder clearReconnectMaxNum() {
                    copyOnWrite();
                    instance.clearReconnectMaxNum();
                    return this;
                }

                /**
                 * <code>int32 reconnectMS = 4;</code>
                 */
                @java.lang.Override
                public int getReconnectMS() {
                    return instance.getReconnectMS();
                }
                /**
                 * <code>int32 reconnectMS = 4;</code>
                 */
                public Builder setReconnectMS(int value) {
                    // Stores the value after the builder has made its private copy.
                    copyOnWrite();
                    instance.setReconnectMS(value);
                    return this;
                }
                /**
                 * <code>int32 reconnectMS = 4;</code>
                 */
                public Builder clearReconnectMS() {
                    copyOnWrite();
                    instance.clearReconnectMS();
                    return this;
                }

                /**
                 * <pre>
                 *是否可以建立连接
                 * </pre>
                 *
                 * <code>bool allowAccess = 5;</code>
                 */
                @java.lang.Override
                public boolean getAllowAccess() {
                    // Reads the flag from the instance being built.
                    return instance.getAllowAccess();
                }
                /**
                 * <pre>
                 *是否可以建立连接
                 * </pre>
                 *
                 * <code>bool allowAccess = 5;</code>
                 */
                public Builder setAllowAccess(boolean value) {
                    // false is accepted as well, but the encoded result is then the same as
                    // leaving the field unset.
                    copyOnWrite();
                    instance.setAllowAccess(value);
                    return this;
                }
                /**
                 * <pre>
                 *是否可以建立连接
                 * </pre>
                 *
                 * <code>bool allowAccess = 5;</code>
                 */
                public Builder clearAllowAccess() {
                    copyOnWrite();
                    instance.clearAllowAccess();
                    return this;
                }

                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public int getExpandCount() {
                    // Reads through instance.getExpandMap, which is already a read-only view, so
                    // counting never copies the map.
                    return instance.getExpandMap().size();
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public boolean containsExpand(
                        java.lang.String key) {
                    // The null check guards the same contract as the message's containsExpand.
                    if (key == null) { throw new NullPointerException(); }
                    return instance.getExpandMap().containsKey(key);
                }
                /**
                 * copyOnWrite first detaches the builder's instance; getMutableExpandMap then
                 * copies the map field if it is frozen, so clearing never empties a map an earlier
                 * message still uses.
                 */
                public Builder clearExpand() {
                    copyOnWrite();
                    instance.getMutableExpandMap().clear();
                    return this;
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                public Builder removeExpand(
                        java.lang.String key) {
                    // The key is checked before copyOnWrite, so a null key throws without the
                    // builder doing a needless copy.
                    if (key == null) { throw new NullPointerException(); }
                    copyOnWrite();
                    instance.getMutableExpandMap().remove(key);
                    return this;
                }
                /**
                 * Use {@link #getExpandMap()} instead.
                 */
                @java.lang.Override
                @java.lang.Deprecated
                public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                    // Deprecated alias returning the same read-only view as getExpandMap.
                    return getExpandMap();
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                    // Wraps the instance's view once more, so callers still cannot change the map
                    // through the builder's getter.
                    return java.util.Collections.unmodifiableMap(
                            instance.getExpandMap());
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public java.lang.String getExpandOrDefault(
                        java.lang.String key,
                        java.lang.String defaultValue) {
                    if (key == null) { throw new NullPointerException(); }
                    java.util.Map<java.lang.String, java.lang.String> map =
                            instance.getExpandMap();
                    // An absent key returns the supplied default. Example: with {"a"="1"}, the key
                    // "z" with default "" returns "".
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public java.lang.String getExpandOrThrow(
                        java.lang.String key) {
                    if (key == null) { throw new NullPointerException(); }
                    java.util.Map<java.lang.String, java.lang.String> map =
                            instance.getExpandMap();
                    if (!map.containsKey(key)) {
                        // An absent key throws IllegalArgumentException, the same contract as on
                        // the message.
                        throw new java.lang.IllegalArgumentException();
                    }
                    return map.get(key);
                }
                public Builder putExpand(
                        java.lang.String key,
                        java.lang.String value) {
                    // Both key and value are checked before any copy, so a null argument leaves
                    // the builder exactly as it was.
                    if (key == null) { throw new NullPointerException(); }
                    if (value == null) { throw new NullPointerException(); }
                    copyOnWrite();
                    // put replaces any earlier value for the same key; putting "a"="1" and then
                    // "a"="2" leaves one entry, "a"="2".
                    instance.getMutableExpandMap().put(key, value);
                    return this;
                }
                /**
                 * Copies the instance and the map, then adds all given entries; keys already
                 * present take the new values.
                 */
                public Builder putAllExpand(
                        java.util.Map<java.lang.String, java.lang.String> values) {
                    copyOnWrite();
                    instance.getMutableExpandMap().putAll(values);
                    return this;
                }
            }
            /**
             * Single dispatch point the lite runtime calls for instance creation, freezing,
             * builders, merging, parsing and parser lookup. The MethodToInvoke constant selects
             * the case, and arg0 and arg1 carry that case's inputs.
             */
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        // Returns a fresh all-default instance. copyOnWrite and parsing use it as
                        // a blank target.
                        return new IMData.InitData();
                    }
                    case IS_INITIALIZED: {
                        // Answering with a non-null object tells the lite runtime the message is
                        // initialized. No field here is checked, so any instance qualifies.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Scalars are already immutable values; only the map needs freezing, after
                        // which any mutation must go through internalGetMutableExpand's copy.
                        expand_.makeImmutable();
                        return null;
                    }
                    case NEW_BUILDER: {
                        // Gives the runtime a builder whose starting instance is the default, the
                        // same as newBuilder().
                        return new Builder();
                    }
                    // Visitor pass over every field: each call gets a flag saying whether this
                    // side and the other side hold a non-default value. For a merge, the visitor
                    // keeps this value unless the other side's flag says its value is set.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        IMData.InitData other = (IMData.InitData) arg1;
                        // Presence for an int32 is "nonzero", so merging an InitData whose
                        // heartbeatMS is 0 keeps the current value.
                        heartbeatMS_ = visitor.visitInt(heartbeatMS_ != 0, heartbeatMS_,
                                other.heartbeatMS_ != 0, other.heartbeatMS_);
                        timeoutMS_ = visitor.visitInt(timeoutMS_ != 0, timeoutMS_,
                                other.timeoutMS_ != 0, other.timeoutMS_);
                        reconnectMaxNum_ = visitor.visitInt(reconnectMaxNum_ != 0, reconnectMaxNum_,
                                other.reconnectMaxNum_ != 0, other.reconnectMaxNum_);
                        reconnectMS_ = visitor.visitInt(reconnectMS_ != 0, reconnectMS_,
                                other.reconnectMS_ != 0, other.reconnectMS_);
                        // For a bool the value itself serves as the presence flag, so only a true
                        // on the other side can change this field during a merge.
                        allowAccess_ = visitor.visitBoolean(allowAccess_, allowAccess_,
                                other.allowAccess_, other.allowAccess_);
                        // The map is handed to the visitor whole; for a merge the other side's
                        // entries are added and win on equal keys.
                        expand_= visitor.visitMap(
                                expand_, other.internalGetExpand());
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    // Parses wire data into this instance. arg0 is the input stream and arg1 the
                    // extension registry, and the loop runs until end of input or an end-group
                    // tag.
                    case MERGE_FROM_STREAM: {
                        com.google.protobuf.CodedInputStream input =
                                (com.google.protobuf.CodedInputStream) arg0;
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                                (com.google.protobuf.ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // readTag returns 0 when the input is exhausted, which ends the
                                // loop below.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Unknown field numbers are skipped rather than rejected, so
                                    // newer senders can add fields. skipField returns false on an
                                    // end-group tag, which also stops parsing.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    // Tag 8 is field 1 as a varint. A repeated occurrence simply
                                    // overwrites the earlier value.
                                    case 8: {

                                        heartbeatMS_ = input.readInt32();
                                        break;
                                    }
                                    case 16: {

                                        timeoutMS_ = input.readInt32();
                                        break;
                                    }
                                    case 24: {

                                        reconnectMaxNum_ = input.readInt32();
                                        break;
                                    }
                                    case 32: {

                                        reconnectMS_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 40 is field 5 as a varint; readBool turns any nonzero
                                    // varint into true.
                                    case 40: {

                                        allowAccess_ = input.readBool();
                                        break;
                                    }
                                    // Tag 50 is one map entry. The map is unfrozen first if
                                    // needed; parseInto reads the length-delimited entry and puts
                                    // it, so for a duplicated key the last entry read wins.
                                    case 50: {
                                        if (!expand_.isMutable()) {
                                            expand_ =
                                                    expand_.mutableCopy();
                                        }
                                        ExpandDefaultEntryHolder.defaultEntry.parseInto(
                                                expand_, input, extensionRegistry);
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped in a RuntimeException. setUnfinishedMessage attaches the
                            // partly filled instance to the error.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Any other IOException is turned into InvalidProtocolBufferException
                            // with the same message, so callers see a single exception type for
                            // all read failures.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // MERGE_FROM_STREAM has no return of its own and falls into this case, which
                    // ends the call by returning the default instance.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Builds the parser lazily, at most once: the first unsynchronized check
                        // skips the lock on every later call, and the second check inside the lock
                        // stops two threads from both creating one.
                        if (PARSER == null) {    synchronized (IMData.InitData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<InitData>(DEFAULT_INSTANCE);
                            }
                        }
                        }
                        return PARSER;
                    }
                }
                // Reached only for a MethodToInvoke constant that no case above handles.
                throw new UnsupportedOperationException();
            }


            /**
             * One shared all-default instance, used as the prototype for parsing and builders and
             * as the value returned for an absent InitData.
             */
            private static final IMData.InitData DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new IMData.InitData();
                // Freezing the default's map means no builder or parser can change the shared
                // instance in place.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static IMData.InitData getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * volatile makes a parser written inside the synchronized block visible to threads
             * that read it without the lock.
             */
            private static volatile com.google.protobuf.Parser<InitData> PARSER;

            public static com.google.protobuf.Parser<InitData> parser() {
                // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so it
                // shares the lazily created parser.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Protobuf type {@code IMData.MsgData}
         */
        public static final class MsgData extends
                com.google.protobuf.GeneratedMessageLite<
                        MsgData, MsgData.Builder> implements
                MsgDataOrBuilder {
            /**
             * All three string fields start as "", never null, because the encoder and the VISIT
             * case call isEmpty on them.
             */
            private MsgData() {
                msgType_ = "";
                customType_ = "";
                msgBody_ = "";
            }
            /**
             * Sender description nested in MsgData: two int64 ids, three strings and an expand
             * map. It follows the same immutable-instance, copy-on-write-builder pattern as the
             * other messages.
             */
            public static final class FromUser extends
                    com.google.protobuf.GeneratedMessageLite<
                            FromUser, FromUser.Builder> implements
                    FromUserOrBuilder {
                /**
                 * Strings start at "" so isEmpty checks in writeTo and VISIT are always safe and
                 * unset strings are not encoded.
                 */
                private FromUser() {
                    busUserId_ = "";
                    nickName_ = "";
                    headImg_ = "";
                }
                private int bitField0_;
                /**
                 * Field 1, an int64 varint, gives tag byte 8.
                 */
                public static final int ID_FIELD_NUMBER = 1;
                /**
                 * Zero is the default and is not written; negative ids cost 10 varint bytes.
                 */
                private long id_;
                /**
                 * <code>int64 id = 1;</code>
                 */
                @java.lang.Override
                public long getId() {
                    return id_;
                }
                /**
                 * <code>int64 id = 1;</code>
                 */
                private void setId(long value) {

                    // Private in-place write, reached only after the builder's copyOnWrite.
                    id_ = value;
                }
                /**
                 * <code>int64 id = 1;</code>
                 */
                private void clearId() {

                    // Resetting to 0L removes field 1 from the encoded form.
                    id_ = 0L;
                }

                /**
                 * Field 2, an int64 varint, gives tag byte 16.
                 */
                public static final int SYSID_FIELD_NUMBER = 2;
                private long sysId_;
                /**
                 * <code>int64 sysId = 2;</code>
                 */
                @java.lang.Override
                public long getSysId() {
                    return sysId_;
                }
                /**
                 * <code>int64 sysId = 2;</code>
                 */
                private void setSysId(long value) {

                    // Used only by Builder.setSysId.
                    sysId_ = value;
                }
                /**
                 * <code>int64 sysId = 2;</code>
                 */
                private void clearSysId() {

                    sysId_ = 0L;
                }

                /**
                 * Field 3, a length-delimited string, gives tag byte 3<<3 | 2 = 26.
                 */
                public static final int BUSUSERID_FIELD_NUMBER = 3;
                private java.lang.String busUserId_;
                /**
                 * <code>string busUserId = 3;</code>
                 */
                @java.lang.Override
                public java.lang.String getBusUserId() {
                    // Returns the stored String; "" means absent or empty, and the two cannot be
                    // told apart.
                    return busUserId_;
                }
                /**
                 * <code>string busUserId = 3;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                getBusUserIdBytes() {
                    // Encodes the string to UTF-8 anew on every call, so frequent callers pay a
                    // copy each time.
                    return com.google.protobuf.ByteString.copyFromUtf8(busUserId_);
                }
                /**
                 * <code>string busUserId = 3;</code>
                 */
                private void setBusUserId(
                        java.lang.String value) {
                    // Null is rejected with NullPointerException; use clearBusUserId to empty the
                    // field.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    busUserId_ = value;
                }
                /**
                 * <code>string busUserId = 3;</code>
                 */
                private void clearBusUserId() {

                    // Takes the value from the default instance, which is "", so the field is no
                    // longer written.
                    busUserId_ = getDefaultInstance().getBusUserId();
                }
                /**
                 * <code>string busUserId = 3;</code>
                 */
                private void setBusUserIdBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Bytes that are not valid UTF-8 are rejected before conversion, so the field
                    // always holds text that encodes back to the same bytes.
                    checkByteStringIsUtf8(value);

                    busUserId_ = value.toStringUtf8();
                }

                /**
                 * Field 4, a string, gives tag byte 4<<3 | 2 = 34.
                 */
                public static final int NICKNAME_FIELD_NUMBER = 4;
                private java.lang.String nickName_;
                /**
                 * <code>string nickName = 4;</code>
                 */
                @java.lang.Override
                public java.lang.String getNickName() {
                    return nickName_;
                }
                /**
                 * <code>string nickName = 4;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                getNickNameBytes() {
                    // Fresh UTF-8 encoding on each call; a two-character CJK name yields 6 bytes.
                    return com.google.protobuf.ByteString.copyFromUtf8(nickName_);
                }
                /**
                 * <code>string nickName = 4;</code>
                 */
                private void setNickName(
                        java.lang.String value) {
                    // Null is not accepted; an empty string is, and it is then left off the wire.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    nickName_ = value;
                }
                /**
                 * <code>string nickName = 4;</code>
                 */
                private void clearNickName() {

                    // Resets to the default "", dropping field 4 from output.
                    nickName_ = getDefaultInstance().getNickName();
                }
                /**
                 * <code>string nickName = 4;</code>
                 */
                private void setNickNameBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Validation happens before the string is stored, so a failing call leaves
                    // nickName_ unchanged.
                    checkByteStringIsUtf8(value);

                    nickName_ = value.toStringUtf8();
                }

                /**
                 * Field 5, a string, gives tag byte 5<<3 | 2 = 42.
                 */
                public static final int HEADIMG_FIELD_NUMBER = 5;
                private java.lang.String headImg_;
                /**
                 * <code>string headImg = 5;</code>
                 */
                @java.lang.Override
                public java.lang.String getHeadImg() {
                    return headImg_;
                }
                /**
                 * <code>string headImg = 5;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                getHeadImgBytes() {
                    // UTF-8 bytes are produced on demand from the stored String.
                    return com.google.protobuf.ByteString.copyFromUtf8(headImg_);
                }
                /**
                 * <code>string headImg = 5;</code>
                 */
                private void setHeadImg(
                        java.lang.String value) {
                    // Same null rule as the other string setters.
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    headImg_ = value;
                }
                /**
                 * <code>string headImg = 5;</code>
                 */
                private void clearHeadImg() {

                    // Restores "" from the default instance.
                    headImg_ = getDefaultInstance().getHeadImg();
                }
                /**
                 * <code>string headImg = 5;</code>
                 */
                private void setHeadImgBytes(
                        com.google.protobuf.ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // The bytes must be valid UTF-8 before they replace headImg_.
                    checkByteStringIsUtf8(value);

                    headImg_ = value.toStringUtf8();
                }

                /**
                 * Field 6 of FromUser is a string map; each entry travels as a length-delimited
                 * record with tag byte 50.
                 */
                public static final int EXPAND_FIELD_NUMBER = 6;
                /**
                 * Lazily created entry prototype (STRING key and value, both defaulting to ""),
                 * used for each entry of FromUser's map.
                 */
                private static final class ExpandDefaultEntryHolder {
                    static final com.google.protobuf.MapEntryLite<
                            java.lang.String, java.lang.String> defaultEntry =
                            com.google.protobuf.MapEntryLite
                                    .<java.lang.String, java.lang.String>newDefaultInstance(
                                            com.google.protobuf.WireFormat.FieldType.STRING,
                                            "",
                                            com.google.protobuf.WireFormat.FieldType.STRING,
                                            "");
                }
                /**
                 * Starts as the shared immutable empty map field; a write must go through
                 * internalGetMutableExpand.
                 */
                private com.google.protobuf.MapFieldLite<
                        java.lang.String, java.lang.String> expand_ =
                        com.google.protobuf.MapFieldLite.emptyMapField();
                private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
                internalGetExpand() {
                    return expand_;
                }
                /**
                 * Copies the map on the first write after it was frozen or shared, so other
                 * instances holding the old map never see the change.
                 */
                private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
                internalGetMutableExpand() {
                    if (!expand_.isMutable()) {
                        expand_ = expand_.mutableCopy();
                    }
                    return expand_;
                }

                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public int getExpandCount() {
                    // Entry count of the current map; 0 means field 6 is absent from the encoding.
                    return internalGetExpand().size();
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override
                public boolean containsExpand(
                        java.lang.String key) {
                    // A null key is always an error here, never a miss.
                    if (key == null) { throw new NullPointerException(); }
                    return internalGetExpand().containsKey(key);
                }
                /**
                 * Use {@link #getExpandMap()} instead.
                 */
                @java.lang.Override
                @java.lang.Deprecated
                public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                    return getExpandMap();
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override

                public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                    // Hands out an unmodifiable view, so FromUser's map can change only through
                    // its Builder.
                    return java.util.Collections.unmodifiableMap(
                            internalGetExpand());
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override

                public java.lang.String getExpandOrDefault(
                        java.lang.String key,
                        java.lang.String defaultValue) {
                    if (key == null) { throw new NullPointerException(); }
                    java.util.Map<java.lang.String, java.lang.String> map =
                            internalGetExpand();
                    // Returns the stored value for a present key and the caller's default
                    // otherwise.
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 6;</code>
                 */
                @java.lang.Override

                public java.lang.String getExpandOrThrow(
                        java.lang.String key) {
                    if (key == null) { throw new NullPointerException(); }
                    java.util.Map<java.lang.String, java.lang.String> map =
                            internalGetExpand();
                    if (!map.containsKey(key)) {
                        // An absent key is signalled with IllegalArgumentException rather than
                        // null.
                        throw new java.lang.IllegalArgumentException();
                    }
                    return map.get(key);
                }
                private java.util.Map<java.lang.String, java.lang.String>
                getMutableExpandMap() {
                    return internalGetMutableExpand();
                }

                /**
                 * Writes fields 1 to 6 in order, leaving out zeros, empty strings and an empty
                 * map, under the same conditions that getSerializedSize applies.
                 */
                @java.lang.Override
                public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
                    if (id_ != 0L) {
                        output.writeInt64(1, id_);
                    }
                    if (sysId_ != 0L) {
                        output.writeInt64(2, sysId_);
                    }
                    // isEmpty is the presence test for proto3 strings, so "" is never written.
                    if (!busUserId_.isEmpty()) {
                        output.writeString(3, getBusUserId());
                    }
                    if (!nickName_.isEmpty()) {
                        output.writeString(4, getNickName());
                    }
                    if (!headImg_.isEmpty()) {
                        output.writeString(5, getHeadImg());
                    }
                    // One field-6 record per entry, in map iteration order.
                    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                            : internalGetExpand().entrySet()) {
                        ExpandDefaultEntryHolder.defaultEntry.serializeTo(
                                output, 6, entry.getKey(), entry.getValue());
                    }
                }

                /**
                 * Memoized size: -1 means not yet computed. The checks mirror writeTo, so the two
                 * must change together.
                 */
                @java.lang.Override
                public int getSerializedSize() {
                    int size = memoizedSerializedSize;
                    if (size != -1) return size;

                    size = 0;
                    if (id_ != 0L) {
                        // An int64 costs 1 tag byte plus 1 to 10 varint bytes. Example: id 300
                        // needs 9 bits, so 2 bytes, for a total of 3.
                        size += com.google.protobuf.CodedOutputStream
                                .computeInt64Size(1, id_);
                    }
                    if (sysId_ != 0L) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeInt64Size(2, sysId_);
                    }
                    if (!busUserId_.isEmpty()) {
                        // Size is tag + length varint + UTF-8 bytes. Example: "abc" gives 1 + 1 +
                        // 3 = 5.
                        size += com.google.protobuf.CodedOutputStream
                                .computeStringSize(3, getBusUserId());
                    }
                    if (!nickName_.isEmpty()) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeStringSize(4, getNickName());
                    }
                    if (!headImg_.isEmpty()) {
                        size += com.google.protobuf.CodedOutputStream
                                .computeStringSize(5, getHeadImg());
                    }
                    for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                            : internalGetExpand().entrySet()) {
                        size += ExpandDefaultEntryHolder.defaultEntry.computeMessageSize(
                                6, entry.getKey(), entry.getValue());
                    }
                    // Safe to cache because a built FromUser never changes.
                    memoizedSerializedSize = size;
                    return size;
                }

                /**
                 * Parses one FromUser from bytes, using DEFAULT_INSTANCE as prototype; malformed
                 * input raises InvalidProtocolBufferException.
                 */
                public static IMData.MsgData.FromUser parseFrom(
                        com.google.protobuf.ByteString data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static IMData.MsgData.FromUser parseFrom(
                        com.google.protobuf.ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static IMData.MsgData.FromUser parseFrom(byte[] data)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
                }
                public static IMData.MsgData.FromUser parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
                }
                public static IMData.MsgData.FromUser parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static IMData.MsgData.FromUser parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }
                /**
                 * Reads a varint length first and then exactly that many bytes as a FromUser.
                 */
                public static IMData.MsgData.FromUser parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
                }
                public static IMData.MsgData.FromUser parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                }
                public static IMData.MsgData.FromUser parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
                }
                public static IMData.MsgData.FromUser parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
                    return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
                }

                /**
                 * Starts from defaults; the first mutation replaces the shared default with a
                 * private copy.
                 */
                public static Builder newBuilder() {
                    return DEFAULT_INSTANCE.toBuilder();
                }
                public static Builder newBuilder(IMData.MsgData.FromUser prototype) {
                    // Starts from defaults and merges in every non-default field and map entry of
                    // the prototype.
                    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
                }

                /**
                 * Protobuf type {@code IMData.MsgData.FromUser}
                 */
                public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                IMData.MsgData.FromUser, Builder> implements
                        FromUserOrBuilder {
                    /**
                     * The builder begins on the shared default instance and copies it before any
                     * write.
                     */
                    private Builder() {
                        super(DEFAULT_INSTANCE);
                    }


                    /**
                     * <code>int64 id = 1;</code>
                     */
                    @java.lang.Override
                    public long getId() {
                        // Reads from the builder's current instance.
                        return instance.getId();
                    }
                    /**
                     * <code>int64 id = 1;</code>
                     */
                    public Builder setId(long value) {
                        // copyOnWrite before the write keeps earlier build() results unchanged.
                        copyOnWrite();
                        instance.setId(value);
                        return this;
                    }
                    /**
                     * <code>int64 id = 1;</code>
                     */
                    public Builder clearId() {
                        copyOnWrite();
                        instance.clearId();
                        return this;
                    }

                    /**
                     * <code>int64 sysId = 2;</code>
                     */
                    @java.lang.Override
                    public long getSysId() {
                        return instance.getSysId();
                    }
                    /**
                     * <code>int64 sysId = 2;</code>
                     */
                    public Builder setSysId(long value) {
                        copyOnWrite();
                        instance.setSysId(value);
                        return this;
                    }
                    /**
                     * <code>int64 sysId = 2;</code>
                     */
                    public Builder clearSysId() {
                        copyOnWrite();
                        instance.clearSysId();
                        return this;
                    }

                    /**
                     * <code>string busUserId = 3;</code>
                     */
                    @java.lang.Override
                    public java.lang.String getBusUserId() {
                        // Delegates the read to the current instance.
                        return instance.getBusUserId();
                    }
                    /**
                     * <code>string busUserId = 3;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString
                    getBusUserIdBytes() {
                        // Delegates, so the result is a fresh UTF-8 encoding of the current value.
                        return instance.getBusUserIdBytes();
                    }
                    /**
                     * <code>string busUserId = 3;</code>
                     */
                    public Builder setBusUserId(
                            java.lang.String value) {
                        // The copy happens first; a null value then throws inside the instance
                        // setter before busUserId_ is assigned, so the stored value stays as it
                        // was.
                        copyOnWrite();
                        instance.setBusUserId(value);
                        return this;
                    }
                    /**
                     * <code>string busUserId = 3;</code>
                     */
                    public Builder clearBusUserId() {
                        copyOnWrite();
                        instance.clearBusUserId();
                        return this;
                    }
                    /**
                     * <code>string busUserId = 3;</code>
                     */
                    public Builder setBusUserIdBytes(
                            com.google.protobuf.ByteString value) {
                        // Invalid UTF-8 makes the instance setter throw after the copy, leaving
                        // the field's value unchanged.
                        copyOnWrite();
                        instance.setBusUserIdBytes(value);
                        return this;
                    }

                    /**
                     * <code>string nickName = 4;</code>
                     */
                    @java.lang.Override
                    public java.lang.String getNickName() {
                        return instance.getNickName();
                    }
                    /**
                     * <code>string nickName = 4;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString
                    getNickNameBytes() {
                        return instance.getNickNameBytes();
                    }
                    /**
                     * <code>string nickName = 4;</code>
                     */
                    public Builder setNickName(
                            java.lang.String value) {
                        // Same copy-then-set order as the other string setters; null makes the
                        // instance setter throw.
                        copyOnWrite();
                        instance.setNickName(value);
                        return this;
                    }
                    /**
                     * <code>string nickName = 4;</code>
                     */
                    public Builder clearNickName() {
                        copyOnWrite();
                        instance.clearNickName();
                        return this;
                    }
                    /**
                     * <code>string nickName = 4;</code>
                     */
                    public Builder setNickNameBytes(
                            com.google.protobuf.ByteString value) {
                        copyOnWrite();
                        instance.setNickNameBytes(value);
                        return this;
                    }

                    /**
                     * <code>string headImg = 5;</code>
                     */
                    @java.lang.Override
                    public java.lang.String getHeadImg() {
                        return instance.getHeadImg();
                    }
                    /**
                     * <code>string headImg = 5;</code>
                     */
                    @java.lang.Override
                    public com.google.protobuf.ByteString
                    getHeadImgBytes() {
                        return instance.getHeadImgBytes();
                    }
                    /**
                     * <code>string headImg = 5;</code>
                     */
                    public Builder setHeadImg(
                            java.lang.String value) {
                        // Stores the new head image string after copying the instance.
                        copyOnWrite();
                        instance.setHeadImg(value);
                        return this;
                    }
                    /**
                     * <code>string headImg = 5;</code>
                     */
                    public Builder clearHeadImg() {
                        copyOnWrite();
                        instance.clearHeadImg();
                        return this;
                    }
                    /**
                     * <code>string headImg = 5;</code>
                     */
                    public Builder setHeadImgBytes(
                            com.google.protobuf.ByteString value) {
                        copyOnWrite();
                        instance.setHeadImgBytes(value);
                        return this;
                    }

                    /**
                     * <code>map&lt;string, string&gt; expand = 6;</code>
                     */
                    @java.lang.Override
                    public int getExpandCount() {
                        // Counts through the read-only view, so no copy is made.
                        return instance.getExpandMap().size();
                    }
                    /**
                     * <code>map&lt;string, string&gt; expand = 6;</code>
                     */
                    @java.lang.Override
                    public boolean containsExpand(
                            java.lang.String key) {
                        if (key == null) { throw new NullPointerException(); }
                        return instance.getExpandMap().containsKey(key);
                    }
                    /**
                     * Detach the instance, let getMutableExpandMap copy a frozen map, then clear;
                     * messages built earlier keep their entries.
                     */
                    public Builder clearExpand() {
                        copyOnWrite();
                        instance.getMutableExpandMap().clear();
                        return this;
                    }
                    /**
                     * <code>map&lt;string, string&gt; expand = 6;</code>
                     */
                    public Builder removeExpand(
                            java.lang.String key) {
                        // The null check runs before the copy, so a rejected call does no work.
                        if (key == null) { throw new NullPointerException(); }
                        copyOnWrite();
                        instance.getMutableExpandMap().remove(key);
                        return this;
                    }
                    /**
                     * Use {@link #getExpandMap()} instead.
                     */
                    @java.lang.Override
                    @java.lang.Deprecated
                    public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                        return getExpandMap();
                    }
                    /**
                     * <code>map&lt;string, string&gt; expand = 6;</code>
                     */
                    @java.lang.Override
                    public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                        // A second read-only wrapper keeps the builder's map unchangeable through
                        // this getter.
                        return java.util.Collections.unmodifiableMap(
                                instance.getExpandMap());
                    }
                    /**
                     * <code>map&lt;string, string&gt; expand = 6;</code>
                     */
                    @java.lang.Override
                    public java.lang.String getExpandOrDefault(
                            java.lang.String key,
                            java.lang.String defaultValue) {
                        if (key == null) { throw new NullPointerException(); }
                        java.util.Map<java.lang.String, java.lang.String> map =
                                instance.getExpandMap();
                        // Example: with {"k"="v"}, the key "k" returns "v", and "q" with default
                        // "d" returns "d".
                        return map.containsKey(key) ? map.get(key) : defaultValue;
                    }
                    /**
                     * <code>map&lt;string, string&gt; expand = 6;</code>
                     */
                    @java.lang.Override
                    public java.lang.String getExpandOrThrow(
                            java.lang.String key) {
                        if (key == null) { throw new NullPointerException(); }
                        java.util.Map<java.lang.String, java.lang.String> map =
                                instance.getExpandMap();
                        if (!map.containsKey(key)) {
                            // IllegalArgumentException marks a key that is not in the map.
                            throw new java.lang.IllegalArgumentException();
                        }
                        return map.get(key);
                    }
                    /**
                     * Key and value are both required to be non-null; a later put of the same key
                     * replaces the earlier value.
                     */
                    public Builder putExpand(
                            java.lang.String key,
                            java.lang.String value) {
                        if (key == null) { throw new NullPointerException(); }
                        if (value == null) { throw new NullPointerException(); }
                        copyOnWrite();
                        instance.getMutableExpandMap().put(key, value);
                        return this;
                    }
                    /**
                     * Adds all entries after copying; keys already present are overwritten by the
                     * given map's values.
                     */
                    public Builder putAllExpand(
                            java.util.Map<java.lang.String, java.lang.String> values) {
                        copyOnWrite();
                        instance.getMutableExpandMap().putAll(values);
                        return this;
                    }
                }
                /**
                 * Runtime dispatcher for FromUser, covering creation, freezing, builder creation,
                 * visiting, stream parsing and parser lookup.
                 */
                @java.lang.Override
                @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
                protected final java.lang.Object dynamicMethod(
                        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                        java.lang.Object arg0, java.lang.Object arg1) {
                    switch (method) {
                        case NEW_MUTABLE_INSTANCE: {
                            // A blank FromUser with "" strings and zero ids, the target for copies
                            // and parsing.
                            return new IMData.MsgData.FromUser();
                        }
                        case IS_INITIALIZED: {
                            // Non-null means initialized to the lite runtime; no field is checked.
                            return DEFAULT_INSTANCE;
                        }
                        case MAKE_IMMUTABLE: {
                            // Freezes only the map; the strings and longs are immutable already.
                            expand_.makeImmutable();
                            return null;
                        }
                        case NEW_BUILDER: {
                            return new Builder();
                        }
                        case VISIT: {
                            Visitor visitor = (Visitor) arg0;
                            IMData.MsgData.FromUser other = (IMData.MsgData.FromUser) arg1;
                            // For a long, presence means nonzero, so merging a FromUser whose id
                            // is 0 keeps this side's id.
                            id_ = visitor.visitLong(id_ != 0L, id_,
                                    other.id_ != 0L, other.id_);
                            sysId_ = visitor.visitLong(sysId_ != 0L, sysId_,
                                    other.sysId_ != 0L, other.sysId_);
                            // Presence for a string is "non-empty". Example: merging nickName ""
                            // from the other side keeps this side's nickName, while "b" replaces
                            // it.
                            busUserId_ = visitor.visitString(!busUserId_.isEmpty(), busUserId_,
                                    !other.busUserId_.isEmpty(), other.busUserId_);
                            nickName_ = visitor.visitString(!nickName_.isEmpty(), nickName_,
                                    !other.nickName_.isEmpty(), other.nickName_);
                            headImg_ = visitor.visitString(!headImg_.isEmpty(), headImg_,
                                    !other.headImg_.isEmpty(), other.headImg_);
                            // Merges the other side's map entries into this one; on equal keys the
                            // other side's value is kept.
                            expand_= visitor.visitMap(
                                    expand_, other.internalGetExpand());
                            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                    .INSTANCE) {
                                bitField0_ |= other.bitField0_;
                            }
                            return this;
                        }
                        case MERGE_FROM_STREAM: {
                            com.google.protobuf.CodedInputStream input =
                                    (com.google.protobuf.CodedInputStream) arg0;
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                                    (com.google.protobuf.ExtensionRegistryLite) arg1;
                            try {
                                boolean done = false;
                                while (!done) {
                                    // A tag of 0 marks end of input and ends the loop.
                                    int tag = input.readTag();
                                    switch (tag) {
                                        case 0:
                                            done = true;
                                            break;
                                        // Tags for unknown fields are skipped so that fields added
                                        // later do not break this reader.
                                        default: {
                                            if (!input.skipField(tag)) {
                                                done = true;
                                            }
                                            break;
                                        }
                                        // Tag 8 is field 1, the int64 id; a later occurrence
                                        // overwrites an earlier one.
                                        case 8: {

                                            id_ = input.readInt64();
                                            break;
                                        }
                                        case 16: {

                                            sysId_ = input.readInt64();
                                            break;
                                        }
                                        // Tag 26 is field 3. readStringRequireUtf8 fails with
                                        // InvalidProtocolBufferException on invalid UTF-8 instead
                                        // of substituting characters.
                                        case 26: {
                                            java.lang.String s = input.readStringRequireUtf8();

                                            busUserId_ = s;
                                            break;
                                        }
                                        // Tag 34 is field 4, validated as UTF-8 like every string
                                        // field here.
                                        case 34: {
                                            java.lang.String s = input.readStringRequireUtf8();

                                            nickName_ = s;
                                            break;
                                        }
                                        // Tag 42 is field 5, read and validated the same way.
                                        case 42: {
                                            java.lang.String s = input.readStringRequireUtf8();

                                            headImg_ = s;
                                            break;
                                        }
                                        // Tag 50 is one map entry; the map is made mutable once
                                        // and each entry is put, so the last value wins for a
                                        // repeated key.
                                        case 50: {
                                            if (!expand_.isMutable()) {
                                                expand_ =
                                                        expand_.mutableCopy();
                                            }
                                            ExpandDefaultEntryHolder.defaultEntry.parseInto(
                                                    expand_, input, extensionRegistry);
                                            break;
                                        }
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // The checked parse error is wrapped so it can leave
                                // dynamicMethod, with the partly filled FromUser attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (java.io.IOException e) {
                                throw new RuntimeException(
                                        new com.google.protobuf.InvalidProtocolBufferException(
                                                e.getMessage()).setUnfinishedMessage(this));
                            }
                        }
                        // Stream parsing falls through into this case and returns here.
                        case GET_DEFAULT_INSTANCE: {
                            return DEFAULT_INSTANCE;
                        }
                        case GET_PARSER: {
                            // Lazily creates the single FromUser parser with double-checked
                            // locking on the class object.
                            if (PARSER == null) {    synchronized (IMData.MsgData.FromUser.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<FromUser>(DEFAULT_INSTANCE);
                                }
                            }
                            }
                            return PARSER;
                        }
                    }
                    // Any MethodToInvoke without a case above is unsupported.
                    throw new UnsupportedOperationException();
                }


                private static final IMData.MsgData.FromUser DEFAULT_INSTANCE;
                static {
                    // Creates the shared all-default FromUser that getFromUser returns when no
                    // sender is set.
                    DEFAULT_INSTANCE = new IMData.MsgData.FromUser();
                    // Freezing the default's map protects the shared instance from accidental
                    // writes.
                    DEFAULT_INSTANCE.makeImmutable();
                }

                public static IMData.MsgData.FromUser getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }

                /**
                 * volatile so that threads reading without the lock see a fully built parser.
                 */
                private static volatile com.google.protobuf.Parser<FromUser> PARSER;

                public static com.google.protobuf.Parser<FromUser> parser() {
                    // Routes through GET_PARSER and so shares the lazily created parser.
                    return DEFAULT_INSTANCE.getParserForType();
                }
            }

            /**
             * Read-only contract shared by FromUser and its Builder, so code can accept either and
             * read fields without caring which one it holds.
             */
            public interface FromUserOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

                long getId();

                long getSysId();

                java.lang.String getBusUserId();

                com.google.protobuf.ByteString
                getBusUserIdBytes();

                java.lang.String getNickName();

                com.google.protobuf.ByteString
                getNickNameBytes();

                java.lang.String getHeadImg();

                com.google.protobuf.ByteString
                getHeadImgBytes();

                int getExpandCount();

                boolean containsExpand(
                        java.lang.String key);

                @java.lang.Deprecated
                java.util.Map<java.lang.String, java.lang.String>
                getExpand();

                java.util.Map<java.lang.String, java.lang.String>
                getExpandMap();

                java.lang.String getExpandOrDefault(
                        java.lang.String key,
                        java.lang.String defaultValue);

                java.lang.String getExpandOrThrow(
                        java.lang.String key);
            }

            private int bitField0_;
            /**
             * MsgData field 1, an int64 varint, gives tag byte 8.
             */
            public static final int ID_FIELD_NUMBER = 1;
            /**
             * Zero is the default and is left off the wire.
             */
            private long id_;
            /**
             * <code>int64 id = 1;</code>
             */
            @java.lang.Override
            public long getId() {
                return id_;
            }
            /**
             * <code>int64 id = 1;</code>
             */
            private void setId(long value) {

                // Private in-place write, reached only through the Builder after copyOnWrite.
                id_ = value;
            }
            /**
             * <code>int64 id = 1;</code>
             */
            private void clearId() {

                id_ = 0L;
            }

            /**
             * Field 2, an int64, gives tag byte 16.
             */
            public static final int SYSID_FIELD_NUMBER = 2;
            private long sysId_;
            /**
             * <code>int64 sysId = 2;</code>
             */
            @java.lang.Override
            public long getSysId() {
                return sysId_;
            }
            /**
             * <code>int64 sysId = 2;</code>
             */
            private void setSysId(long value) {

                sysId_ = value;
            }
            /**
             * <code>int64 sysId = 2;</code>
             */
            private void clearSysId() {

                sysId_ = 0L;
            }

            /**
             * Field 3, an int64, gives tag byte 3<<3 | 0 = 24.
             */
            public static final int SESSIONID_FIELD_NUMBER = 3;
            private long sessionId_;
            /**
             * <code>int64 sessionId = 3;</code>
             */
            @java.lang.Override
            public long getSessionId() {
                // Returns 0 when no session id was sent.
                return sessionId_;
            }
            /**
             * <code>int64 sessionId = 3;</code>
             */
            private void setSessionId(long value) {

                sessionId_ = value;
            }
            /**
             * <code>int64 sessionId = 3;</code>
             */
            private void clearSessionId() {

                sessionId_ = 0L;
            }

            /**
             * Field 4, an int32, gives tag byte 32. Negative values are stored as given and cost
             * 10 varint bytes.
             */
            public static final int STYPE_FIELD_NUMBER = 4;
            private int sType_;
            /**
             * <code>int32 sType = 4;</code>
             */
            @java.lang.Override
            public int getSType() {
                return sType_;
            }
            /**
             * <code>int32 sType = 4;</code>
             */
            private void setSType(int value) {

                sType_ = value;
            }
            /**
             * <code>int32 sType = 4;</code>
             */
            private void clearSType() {

                sType_ = 0;
            }

            /**
             * Field 5, an int64, gives tag byte 40.
             */
            public static final int EMPSID_FIELD_NUMBER = 5;
            private long empSId_;
            /**
             * <pre>
             *客服id or 坐席id
             * </pre>
             *
             * <code>int64 empSId = 5;</code>
             */
            @java.lang.Override
            public long getEmpSId() {
                return empSId_;
            }
            /**
             * <pre>
             *客服id or 坐席id
             * </pre>
             *
             * <code>int64 empSId = 5;</code>
             */
            private void setEmpSId(long value) {

                empSId_ = value;
            }
            /**
             * <pre>
             *客服id or 坐席id
             * </pre>
             *
             * <code>int64 empSId = 5;</code>
             */
            private void clearEmpSId() {

                empSId_ = 0L;
            }

            /**
             * Field 6 embeds a FromUser message; length-delimited, so its tag byte is 6<<3 | 2 =
             * 50.
             */
            public static final int FROMUSER_FIELD_NUMBER = 6;
            /**
             * null means absent. Unlike the scalars, a sub-message has real presence, so an
             * all-default FromUser that has been set is still written.
             */
            private IMData.MsgData.FromUser fromUser_;
            /**
             * <code>IMData.MsgData.FromUser fromUser = 6;</code>
             */
            @java.lang.Override
            public boolean hasFromUser() {
                // Presence test by null reference: true even when the attached FromUser holds only
                // defaults.
                return fromUser_ != null;
            }
            /**
             * <code>IMData.MsgData.FromUser fromUser = 6;</code>
             */
            @java.lang.Override
            public IMData.MsgData.FromUser getFromUser() {
                // Never returns null: when the field is absent, callers get the shared default
                // FromUser, whose fields are all zero or "".
                return fromUser_ == null ? IMData.MsgData.FromUser.getDefaultInstance() : fromUser_;
            }
            /**
             * <code>IMData.MsgData.FromUser fromUser = 6;</code>
             */
            private void setFromUser(IMData.MsgData.FromUser value) {
                // Null is rejected; clearFromUser is the way to remove the sender.
                if (value == null) {
                    throw new NullPointerException();
                }
                fromUser_ = value;
            }
            /**
             * <code>IMData.MsgData.FromUser fromUser = 6;</code>
             */
            private void setFromUser(
                    IMData.MsgData.FromUser.Builder builderForValue) {
                // Builds the given builder at this moment; later changes to that builder do not
                // reach this field.
                fromUser_ = builderForValue.build();
            }
            /**
             * <code>IMData.MsgData.FromUser fromUser = 6;</code>
             */
            private void mergeFromUser(IMData.MsgData.FromUser value) {
                // When a non-default FromUser is already present, the two are merged field by
                // field; otherwise the new value simply replaces it. Example: existing {id=5,
                // nickName="a"} merged with {id=0, nickName="b"} gives {id=5, nickName="b"}.
                if (fromUser_ != null &&
                        fromUser_ != IMData.MsgData.FromUser.getDefaultInstance()) {
                    fromUser_ =
                            IMData.MsgData.FromUser.newBuilder(fromUser_).mergeFrom(value).buildPartial();
                } else {
                    fromUser_ = value;
                }
            }
            /**
             * <code>IMData.MsgData.FromUser fromUser = 6;</code>
             */
            private void clearFromUser() {  fromUser_ = null;
            }

            /**
             * Field 7, an int64, gives tag byte 7<<3 | 0 = 56.
             */
            public static final int TOUSERID_FIELD_NUMBER = 7;
            private long toUserId_;
            /**
             * <pre>
             * 自己id or 坐席id
             * </pre>
             *
             * <code>int64 toUserId = 7;</code>
             */
            @java.lang.Override
            public long getToUserId() {
                return toUserId_;
            }
            /**
             * <pre>
             * 自己id or 坐席id
             * </pre>
             *
             * <code>int64 toUserId = 7;</code>
             */
            private void setToUserId(long value) {

                // Stored as given; zero makes the field absent on the wire.
                toUserId_ = value;
            }
            /**
             * <pre>
             * 自己id or 坐席id
             * </pre>
             *
             * <code>int64 toUserId = 7;</code>
             */
            private void clearToUserId() {

                toUserId_ = 0L;
            }

            /**
             * Field 8, a string, gives tag byte 8<<3 | 2 = 66.
             */
            public static final int MSGTYPE_FIELD_NUMBER = 8;
            private java.lang.String msgType_;
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string msgType = 8;</code>
             */
            @java.lang.Override
            public java.lang.String getMsgType() {
                return msgType_;
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string msgType = 8;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getMsgTypeBytes() {
                // Fresh UTF-8 bytes on every call.
                return com.google.protobuf.ByteString.copyFromUtf8(msgType_);
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string msgType = 8;</code>
             */
            private void setMsgType(
                    java.lang.String value) {
                // Null is rejected; the empty string is allowed and then not encoded.
                if (value == null) {
                    throw new NullPointerException();
                }

                msgType_ = value;
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string msgType = 8;</code>
             */
            private void clearMsgType() {

                // Resets to "", dropping field 8.
                msgType_ = getDefaultInstance().getMsgType();
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string msgType = 8;</code>
             */
            private void setMsgTypeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before msgType_ changes.
                checkByteStringIsUtf8(value);

                msgType_ = value.toStringUtf8();
            }

            /**
             * Field 9, a string, gives tag byte 9<<3 | 2 = 74.
             */
            public static final int CUSTOMTYPE_FIELD_NUMBER = 9;
            private java.lang.String customType_;
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string customType = 9;</code>
             */
            @java.lang.Override
            public java.lang.String getCustomType() {
                return customType_;
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string customType = 9;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getCustomTypeBytes() {
                // Encodes customType_ to UTF-8 on each call.
                return com.google.protobuf.ByteString.copyFromUtf8(customType_);
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string customType = 9;</code>
             */
            private void setCustomType(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Stores the non-null value; "" would not be written.
                customType_ = value;
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string customType = 9;</code>
             */
            private void clearCustomType() {

                customType_ = getDefaultInstance().getCustomType();
            }
            /**
             * <pre>
             * 消息类型
             * </pre>
             *
             * <code>string customType = 9;</code>
             */
            private void setCustomTypeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The same UTF-8 check as the other byte setters, applied before assignment.
                checkByteStringIsUtf8(value);

                customType_ = value.toStringUtf8();
            }

            /**
             * Field 10, a string, gives tag byte 10<<3 | 2 = 82.
             */
            public static final int MSGBODY_FIELD_NUMBER = 10;
            private java.lang.String msgBody_;
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>string msgBody = 10;</code>
             */
            @java.lang.Override
            public java.lang.String getMsgBody() {
                return msgBody_;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>string msgBody = 10;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getMsgBodyBytes() {
                // A fresh encoding each time. For a long body this is a full copy, so callers who
                // need the bytes repeatedly should keep the result.
                return com.google.protobuf.ByteString.copyFromUtf8(msgBody_);
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>string msgBody = 10;</code>
             */
            private void setMsgBody(
                    java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // Any non-null string is accepted, with no length limit applied here.
                msgBody_ = value;
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>string msgBody = 10;</code>
             */
            private void clearMsgBody() {

                // Back to "", so field 10 disappears from output.
                msgBody_ = getDefaultInstance().getMsgBody();
            }
            /**
             * <pre>
             * 消息内容
             * </pre>
             *
             * <code>string msgBody = 10;</code>
             */
            private void setMsgBodyBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                // Converted only after the UTF-8 check passes.
                msgBody_ = value.toStringUtf8();
            }

            /**
             * Field 11, an int64, gives tag byte 11<<3 | 0 = 88.
             */
            public static final int SENDTIME_FIELD_NUMBER = 11;
            private long sendTime_;
            /**
             * <pre>
             * 发送时间
             * </pre>
             *
             * <code>int64 sendTime = 11;</code>
             */
            @java.lang.Override
            public long getSendTime() {
                // Returns 0 if the sender left the field out.
                return sendTime_;
            }
            /**
             * <pre>
             * 发送时间
             * </pre>
             *
             * <code>int64 sendTime = 11;</code>
             */
            private void setSendTime(long value) {

                // Stored without validation; any long is accepted.
                sendTime_ = value;
            }
            /**
             * <pre>
             * 发送时间
             * </pre>
             *
             * <code>int64 sendTime = 11;</code>
             */
            private void clearSendTime() {

                sendTime_ = 0L;
            }

            /**
             * Field 12 holds map entries; length-delimited, so the tag byte is 12<<3 | 2 = 98,
             * which no longer fits the single-digit pattern of the other map fields.
             */
            public static final int EXPAND_FIELD_NUMBER = 12;
            /**
             * Entry prototype for MsgData's map, with STRING keys and values defaulting to "",
             * created on first use of the holder class.
             */
            private static final class ExpandDefaultEntryHolder {
                static final com.google.protobuf.MapEntryLite<
                        java.lang.String, java.lang.String> defaultEntry =
                        com.google.protobuf.MapEntryLite
                                .<java.lang.String, java.lang.String>newDefaultInstance(
                                        com.google.protobuf.WireFormat.FieldType.STRING,
                                        "",
                                        com.google.protobuf.WireFormat.FieldType.STRING,
                                        "");
            }
            /**
             * Begins as the shared immutable empty map field and is copied on first write.
             */
            private com.google.protobuf.MapFieldLite<
                    java.lang.String, java.lang.String> expand_ =
                    com.google.protobuf.MapFieldLite.emptyMapField();
            private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
            internalGetExpand() {
                return expand_;
            }
            /**
             * Makes the map mutable on demand, copying it so other instances sharing the old map
             * are unaffected.
             */
            private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
            internalGetMutableExpand() {
                if (!expand_.isMutable()) {
                    expand_ = expand_.mutableCopy();
                }
                return expand_;
            }

            /**
             * <code>map&lt;string, string&gt; expand = 12;</code>
             */
            @java.lang.Override
            public int getExpandCount() {
                // Zero entries means field 12 is not written at all.
                return internalGetExpand().size();
            }
            /**
             * <code>map&lt;string, string&gt; expand = 12;</code>
             */
            @java.lang.Override
            public boolean containsExpand(
                    java.lang.String key) {
                if (key == null) { throw new NullPointerException(); }
                // Lookup after the null guard; the view never changes the map.
                return internalGetExpand().containsKey(key);
            }
            /**
             * Use {@link #getExpandMap()} instead.
             */
            @java.lang.Override
            @java.lang.Deprecated
            public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                return getExpandMap();
            }
            /**
             * <code>map&lt;string, string&gt; expand = 12;</code>
             */
            @java.lang.Override

            public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                // An unmodifiable view, so MsgData's map changes only through its Builder.
                return java.util.Collections.unmodifiableMap(
                        internalGetExpand());
            }
            /**
             * <code>map&lt;string, string&gt; expand = 12;</code>
             */
            @java.lang.Override

            public java.lang.String getExpandOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        internalGetExpand();
                // Returns the stored value or the caller's default, decided by containsKey.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <code>map&lt;string, string&gt; expand = 12;</code>
             */
            @java.lang.Override

            public java.lang.String getExpandOrThrow(
                    java.lang.String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        internalGetExpand();
                if (!map.containsKey(key)) {
                    // Missing keys raise IllegalArgumentException.
                    throw new java.lang.IllegalArgumentException();
                }
                return map.get(key);
            }
            private java.util.Map<java.lang.String, java.lang.String>
            getMutableExpandMap() {
                return internalGetMutableExpand();
            }

            /**
             * Encodes fields 1 to 12 in ascending order and skips defaults; the conditions must
             * match getSerializedSize exactly.
             */
            @java.lang.Override
            public void writeTo(com.google.protobuf.CodedOutputStream output)
                    throws java.io.IOException {
                if (id_ != 0L) {
                    output.writeInt64(1, id_);
                }
                if (sysId_ != 0L) {
                    output.writeInt64(2, sysId_);
                }
                if (sessionId_ != 0L) {
                    output.writeInt64(3, sessionId_);
                }
                if (sType_ != 0) {
                    output.writeInt32(4, sType_);
                }
                if (empSId_ != 0L) {
                    output.writeInt64(5, empSId_);
                }
                // Written whenever a FromUser is attached, even an all-default one. That case
                // produces tag 50 followed by length 0, 2 bytes in total.
                if (fromUser_ != null) {
                    output.writeMessage(6, getFromUser());
                }
                if (toUserId_ != 0L) {
                    output.writeInt64(7, toUserId_);
                }
                // Empty strings are skipped, so an unset msgType produces no bytes.
                if (!msgType_.isEmpty()) {
                    output.writeString(8, getMsgType());
                }
                if (!customType_.isEmpty()) {
                    output.writeString(9, getCustomType());
                }
                if (!msgBody_.isEmpty()) {
                    output.writeString(10, getMsgBody());
                }
                if (sendTime_ != 0L) {
                    output.writeInt64(11, sendTime_);
                }
                // Each map entry is written as its own field-12 record.
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                        : internalGetExpand().entrySet()) {
                    ExpandDefaultEntryHolder.defaultEntry.serializeTo(
                            output, 12, entry.getKey(), entry.getValue());
                }
            }

            /**
             * Memoized size with -1 as the "not computed" marker, safe because a built MsgData
             * never changes.
             */
            @java.lang.Override
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (id_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt64Size(1, id_);
                }
                if (sysId_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt64Size(2, sysId_);
                }
                if (sessionId_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt64Size(3, sessionId_);
                }
                if (sType_ != 0) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32Size(4, sType_);
                }
                if (empSId_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt64Size(5, empSId_);
                }
                // Counts the tag, the length prefix and the nested FromUser's own memoized size.
                // Example: a FromUser with only id=300 is 3 bytes, so this adds 1 + 1 + 3 = 5.
                if (fromUser_ != null) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeMessageSize(6, getFromUser());
                }
                if (toUserId_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt64Size(7, toUserId_);
                }
                // Adds tag + length + UTF-8 bytes; a 4-character ASCII type adds 6.
                if (!msgType_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(8, getMsgType());
                }
                if (!customType_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(9, getCustomType());
                }
                if (!msgBody_.isEmpty()) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeStringSize(10, getMsgBody());
                }
                if (sendTime_ != 0L) {
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt64Size(11, sendTime_);
                }
                // Adds each map entry's full record size, tag and length prefix included.
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                        : internalGetExpand().entrySet()) {
                    size += ExpandDefaultEntryHolder.defaultEntry.computeMessageSize(
                            12, entry.getKey(), entry.getValue());
                }
                // Cached so a parent IMData asking for this size does not trigger a recomputation.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses one MsgData through the runtime with DEFAULT_INSTANCE as prototype.
             */
            public static IMData.MsgData parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IMData.MsgData parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static IMData.MsgData parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static IMData.MsgData parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static IMData.MsgData parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IMData.MsgData parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Length-prefixed read, for streams that carry several messages back to back.
             */
            public static IMData.MsgData parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static IMData.MsgData parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static IMData.MsgData parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static IMData.MsgData parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Builder over the shared default, copied before the first write.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(IMData.MsgData prototype) {
                // Merges a prototype into a default-based builder: nonzero scalars, non-empty
                // strings, a present fromUser and all map entries are taken.
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Protobuf type {@code IMData.MsgData}
             */
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            IMData.MsgData, Builder> implements
                    MsgDataOrBuilder {
                /**
                 * Starts on the default instance; copyOnWrite detaches it before any mutation.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>int64 id = 1;</code>
                 */
                @java.lang.Override
                public long getId() {
                    // Reads from the builder's current instance without copying.
                    return instance.getId();
                }
                /**
                 * <code>int64 id = 1;</code>
                 */
                public Builder setId(long value) {
                    // Copy first, then write, as with every mutator.
                    copyOnWrite();
                    instance.setId(value);
                    return this;
                }
                /**
                 * <code>int64 id = 1;</code>
                 */
                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }

                /**
                 * <code>int64 sysId = 2;</code>
                 */
                @java.lang.Override
                public long getSysId() {
                    return instance.getSysId();
                }
                /**
                 * <code>int64 sysId = 2;</code>
                 */
                public Builder setSysId(long value) {
                    copyOnWrite();
                    instance.setSysId(value);
                    return this;
                }
                /**
                 * <code>int64 sysId = 2;</code>
                 */
                public Builder clearSysId() {
                    copyOnWrite();
                    instance.clearSysId();
                    return this;
                }

                /**
                 * <code>int64 sessionId = 3;</code>
                 */
                @java.lang.Override
                public long getSessionId() {
                    return instance.getSessionId();
                }
                /**
                 * <code>int64 sessionId = 3;</code>
                 */
                public Builder setSessionId(long value) {
                    // Stores the session id after the builder has made its private copy.
                    copyOnWrite();
                    instance.setSessionId(value);
                    return this;
                }
                /**
                 * <code>int64 sessionId = 3;</code>
                 */
                public Builder clearSessionId() {
                    copyOnWrite();
                    instance.clearSessionId();
                    return this;
                }

                /**
                 * <code>int32 sType = 4;</code>
                 */
                @java.lang.Override
                public int getSType() {
                    return instance.getSType();
                }
                /**
                 * <code>int32 sType = 4;</code>
                 */
                public Builder setSType(int value) {
                    // Sets the int32 type after copying; no range check is applied.
                    copyOnWrite();
                    instance.setSType(value);
                    return this;
                }
                /**
                 * <code>int32 sType = 4;</code>
                 */
                public Builder clearSType() {
                    copyOnWrite();
                    instance.clearSType();
                    return this;
                }

                /**
                 * <pre>
                 *客服id or 坐席id
                 * </pre>
                 *
                 * <code>int64 empSId = 5;</code>
                 */
                @java.lang.Override
                public long getEmpSId() {
                    return instance.getEmpSId();
                }
                /**
                 * <pre>
                 *客服id or 坐席id
                 * </pre>
                 *
                 * <code>int64 empSId = 5;</code>
                 */
                public Builder setEmpSId(long value) {
                    // Copy-then-set for the field-5 id.
                    copyOnWrite();
                    instance.setEmpSId(value);
                    return this;
                }
                /**
                 * <pre>
                 *客服id or 坐席id
                 * </pre>
                 *
                 * <code>int64 empSId = 5;</code>
                 */
                public Builder clearEmpSId() {
                    copyOnWrite();
                    instance.clearEmpSId();
                    return this;
                }

                /**
                 * <code>IMData.MsgData.FromUser fromUser = 6;</code>
                 */
                @java.lang.Override
                public boolean hasFromUser() {
                    // Reports whether the instance currently holds a non-null FromUser.
                    return instance.hasFromUser();
                }
                /**
                 * <code>IMData.MsgData.FromUser fromUser = 6;</code>
                 */
                @java.lang.Override
                public IMData.MsgData.FromUser getFromUser() {
                    // Returns the attached FromUser or the shared default, never null.
                    return instance.getFromUser();
                }
                /**
                 * <code>IMData.MsgData.FromUser fromUser = 6;</code>
                 */
                public Builder setFromUser(IMData.MsgData.FromUser value) {
                    // Copies the instance, then stores the given FromUser; null throws in the
                    // instance setter.
                    copyOnWrite();
                    instance.setFromUser(value);
                    return this;
                }
                /**
                 * <code>IMData.MsgData.FromUser fromUser = 6;</code>
                 */
                public Builder setFromUser(
                        IMData.MsgData.FromUser.Builder builderForValue) {
                    // The nested builder is built during this call, so later edits to it are not
                    // seen here.
                    copyOnWrite();
                    instance.setFromUser(builderForValue);
                    return this;
                }
                /**
                 * <code>IMData.MsgData.FromUser fromUser = 6;</code>
                 */
                public Builder mergeFromUser(IMData.MsgData.FromUser value) {
                    // Merges into any existing non-default sender, else replaces it; see
                    // MsgData.mergeFromUser for the rule.
                    copyOnWrite();
                    instance.mergeFromUser(value);
                    return this;
                }
                /**
                 * <code>IMData.MsgData.FromUser fromUser = 6;</code>
                 */
                public Builder clearFromUser() {  copyOnWrite();
                    // Sets the reference to null, so hasFromUser turns false and field 6 is no
                    // longer written.
                    instance.clearFromUser();
                    return this;
                }

                /**
                 * <pre>
                 * 自己id or 坐席id
                 * </pre>
                 *
                 * <code>int64 toUserId = 7;</code>
                 */
                @java.lang.Override
                public long getToUserId() {
                    return instance.getToUserId();
                }
                /**
                 * <pre>
                 * 自己id or 坐席id
                 * </pre>
                 *
                 * <code>int64 toUserId = 7;</code>
                 */
                public Builder setToUserId(long value) {
                    // Copy-then-set for the field-7 id.
                    copyOnWrite();
                    instance.setToUserId(value);
                    return this;
                }
                /**
                 * <pre>
                 * 自己id or 坐席id
                 * </pre>
                 *
                 * <code>int64 toUserId = 7;</code>
                 */
                public Builder clearToUserId() {
                    copyOnWrite();
                    instance.clearToUserId();
                    return this;
                }

                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string msgType = 8;</code>
                 */
                @java.lang.Override
                public java.lang.String getMsgType() {
                    return instance.getMsgType();
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string msgType = 8;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                getMsgTypeBytes() {
                    return instance.getMsgTypeBytes();
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string msgType = 8;</code>
                 */
                public Builder setMsgType(
                        java.lang.String value) {
                    // Non-null strings only; the instance setter throws on null after the copy.
                    copyOnWrite();
                    instance.setMsgType(value);
                    return this;
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string msgType = 8;</code>
                 */
                public Builder clearMsgType() {
                    copyOnWrite();
                    instance.clearMsgType();
                    return this;
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string msgType = 8;</code>
                 */
                public Builder setMsgTypeBytes(
                        com.google.protobuf.ByteString value) {
                    // Validates UTF-8 in the instance setter; invalid bytes leave msgType_
                    // unchanged.
                    copyOnWrite();
                    instance.setMsgTypeBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string customType = 9;</code>
                 */
                @java.lang.Override
                public java.lang.String getCustomType() {
                    return instance.getCustomType();
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string customType = 9;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                getCustomTypeBytes() {
                    return instance.getCustomTypeBytes();
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string customType = 9;</code>
                 */
                public Builder setCustomType(
                        java.lang.String value) {
                    copyOnWrite();
                    // Stores customType after copying the instance.
                    instance.setCustomType(value);
                    return this;
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string customType = 9;</code>
                 */
                public Builder clearCustomType() {
                    copyOnWrite();
                    instance.clearCustomType();
                    return this;
                }
                /**
                 * <pre>
                 * 消息类型
                 * </pre>
                 *
                 * <code>string customType = 9;</code>
                 */
                public Builder setCustomTypeBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    // Byte form of the customType setter, with the same UTF-8 validation.
                    instance.setCustomTypeBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 * 消息内容
                 * </pre>
                 *
                 * <code>string msgBody = 10;</code>
                 */
                @java.lang.Override
                public java.lang.String getMsgBody() {
                    return instance.getMsgBody();
                }
                /**
                 * <pre>
                 * 消息内容
                 * </pre>
                 *
                 * <code>string msgBody = 10;</code>
                 */
                @java.lang.Override
                public com.google.protobuf.ByteString
                getMsgBodyBytes() {
                    return instance.getMsgBodyBytes();
                }
                /**
                 * <pre>
                 * 消息内容
                 * </pre>
                 *
                 * <code>string msgBody = 10;</code>
                 */
                public Builder setMsgBody(
                        java.lang.String value) {
                    // Copies, then stores the body; an empty body is legal but is then not
                    // encoded.
                    copyOnWrite();
                    instance.setMsgBody(value);
                    return this;
                }
                /**
                 * <pre>
                 * 消息内容
                 * </pre>
                 *
                 * <code>string msgBody = 10;</code>
                 */
                public Builder clearMsgBody() {
                    copyOnWrite();
                    instance.clearMsgBody();
                    return this;
                }
                /**
                 * <pre>
                 * 消息内容
                 * </pre>
                 *
                 * <code>string msgBody = 10;</code>
                 */
                public Builder setMsgBodyBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    // Sets the body from UTF-8 bytes, failing on invalid encoding.
                    instance.setMsgBodyBytes(value);
                    return this;
                }

                /**
                 * <pre>
                 * 发送时间
                 * </pre>
                 *
                 * <code>int64 sendTime = 11;</code>
                 */
                @java.lang.Override
                public long getSendTime() {
                    return instance.getSendTime();
                }
                /**
                 * <pre>
                 * 发送时间
                 * </pre>
                 *
                 * <code>int64 sendTime = 11;</code>
                 */
                public Builder setSendTime(long value) {
                    copyOnWrite();
                    // Copy-then-set for the int64 send time.
                    instance.setSendTime(value);
                    return this;
                }
                /**
                 * <pre>
                 * 发送时间
                 * </pre>
                 *
                 * <code>int64 sendTime = 11;</code>
                 */
                public Builder clearSendTime() {
                    copyOnWrite();
                    instance.clearSendTime();
                    return this;
                }

                /**
                 * <code>map&lt;string, string&gt; expand = 12;</code>
                 */
                @java.lang.Override
                public int getExpandCount() {
                    // Counts entries through the read-only view.
                    return instance.getExpandMap().size();
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 12;</code>
                 */
                @java.lang.Override
                public boolean containsExpand(
                        java.lang.String key) {
                    if (key == null) { throw new NullPointerException(); }
                    return instance.getExpandMap().containsKey(key);
                }
                /**
                 * Detaches the instance and the map before clearing, so earlier built messages
                 * keep their entries.
                 */
                public Builder clearExpand() {
                    copyOnWrite();
                    instance.getMutableExpandMap().clear();
                    return this;
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 12;</code>
                 */
                public Builder removeExpand(
                        java.lang.String key) {
                    // Rejects a null key before any copy is made.
                    if (key == null) { throw new NullPointerException(); }
                    copyOnWrite();
                    instance.getMutableExpandMap().remove(key);
                    return this;
                }
                /**
                 * Use {@link #getExpandMap()} instead.
                 */
                @java.lang.Override
                @java.lang.Deprecated
                public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                    return getExpandMap();
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 12;</code>
                 */
                @java.lang.Override
                public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                    return java.util.Collections.unmodifiableMap(
                            instance.getExpandMap());
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 12;</code>
                 */
                @java.lang.Override
                public java.lang.String getExpandOrDefault(
                        java.lang.String key,
                        java.lang.String defaultValue) {
                    if (key == null) { throw new NullPointerException(); }
                    java.util.Map<java.lang.String, java.lang.String> map =
                            instance.getExpandMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                /**
                 * <code>map&lt;string, string&gt; expand = 12;</code>
                 */
                @java.lang.Override
                public java.lang.String getExpandOrThrow(
                        java.lang.String key) {
                    if (key == null) { throw new NullPointerException(); }
                    java.util.Map<java.lang.String, java.lang.String> map =
                            instance.getExpandMap();
                    if (!map.containsKey(key)) {
                        throw new java.lang.IllegalArgumentException();
                    }
                    return map.get(key);
                }
                public Builder putExpand(
                        java.lang.String key,
                        java.lang.String value) {
                    // Key and value must both be non-null; an existing key's value is replaced.
                    if (key == null) { throw new NullPointerException(); }
                    if (value == null) { throw new NullPointerException(); }
                    copyOnWrite();
                    instance.getMutableExpandMap().put(key, value);
                    return this;
                }
                /**
                 * Adds all given entries after copying; keys already present take the new values.
                 */
                public Builder putAllExpand(
                        java.util.Map<java.lang.String, java.lang.String> values) {
                    copyOnWrite();
                    instance.getMutableExpandMap().putAll(values);
                    return this;
                }
            }
            /**
             * Runtime dispatcher for MsgData: creation, freezing, builders, visiting, parsing and
             * parser lookup.
             */
            @java.lang.Override
            @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
            protected final java.lang.Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    java.lang.Object arg0, java.lang.Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        // Blank MsgData used as the target of copies and parses.
                        return new IMData.MsgData();
                    }
                    case IS_INITIALIZED: {
                        // A non-null result tells the runtime the message is initialized; no field
                        // is checked.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Only the map needs freezing; the nested FromUser is already immutable by
                        // the time it is attached.
                        expand_.makeImmutable();
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    // Field-by-field visit: scalars and strings pass non-default flags, fromUser
                    // goes to visitMessage, and the map goes to visitMap.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        IMData.MsgData other = (IMData.MsgData) arg1;
                        id_ = visitor.visitLong(id_ != 0L, id_,
                                other.id_ != 0L, other.id_);
                        sysId_ = visitor.visitLong(sysId_ != 0L, sysId_,
                                other.sysId_ != 0L, other.sysId_);
                        sessionId_ = visitor.visitLong(sessionId_ != 0L, sessionId_,
                                other.sessionId_ != 0L, other.sessionId_);
                        sType_ = visitor.visitInt(sType_ != 0, sType_,
                                other.sType_ != 0, other.sType_);
                        empSId_ = visitor.visitLong(empSId_ != 0L, empSId_,
                                other.empSId_ != 0L, other.empSId_);
                        // Sub-message fields are handed to visitMessage with no presence flags;
                        // null on either side stands for absence.
                        fromUser_ = visitor.visitMessage(fromUser_, other.fromUser_);
                        // A nonzero toUserId on the other side wins during a merge; zero leaves
                        // this side's value.
                        toUserId_ = visitor.visitLong(toUserId_ != 0L, toUserId_,
                                other.toUserId_ != 0L, other.toUserId_);
                        msgType_ = visitor.visitString(!msgType_.isEmpty(), msgType_,
                                !other.msgType_.isEmpty(), other.msgType_);
                        customType_ = visitor.visitString(!customType_.isEmpty(), customType_,
                                !other.customType_.isEmpty(), other.customType_);
                        msgBody_ = visitor.visitString(!msgBody_.isEmpty(), msgBody_,
                                !other.msgBody_.isEmpty(), other.msgBody_);
                        sendTime_ = visitor.visitLong(sendTime_ != 0L, sendTime_,
                                other.sendTime_ != 0L, other.sendTime_);
                        // The other side's entries are added, overriding equal keys.
                        expand_= visitor.visitMap(
                                expand_, other.internalGetExpand());
                        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                                .INSTANCE) {
                            bitField0_ |= other.bitField0_;
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        com.google.protobuf.CodedInputStream input =
                                (com.google.protobuf.CodedInputStream) arg0;
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                                (com.google.protobuf.ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // readTag yields 0 at end of input, which stops the loop.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // Unknown fields are skipped so that data from senders with
                                    // more fields still parses.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 8: {

                                        id_ = input.readInt64();
                                        break;
                                    }
                                    case 16: {

                                        sysId_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 24 is field 3, sessionId, as a varint.
                                    case 24: {

                                        sessionId_ = input.readInt64();
                                        break;
                                    }
                                    case 32: {

                                        sType_ = input.readInt32();
                                        break;
                                    }
                                    // Tag 40 is field 5, empSId, as a varint.
                                    case 40: {

                                        empSId_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 50 is the FromUser field. If one was already read, the
                                    // newly read one is merged into it rather than replacing it,
                                    // so two field-6 records in the input combine: the later one's
                                    // non-default fields win.
                                    case 50: {
                                        IMData.MsgData.FromUser.Builder builder = null;
                                        if (fromUser_ != null) {
                                            builder = fromUser_.toBuilder();
                                        }
                                        // Parses the nested bytes with FromUser's own parser,
                                        // which runs FromUser's MERGE_FROM_STREAM over the
                                        // length-limited part of the input.
                                        fromUser_ = input.readMessage(IMData.MsgData.FromUser.parser(), extensionRegistry);
                                        if (builder != null) {
                                            builder.mergeFrom(fromUser_);
                                            fromUser_ = builder.buildPartial();
                                        }
                                        break;
                                    }
                                    // Tag 56 is field 7, toUserId.
                                    case 56: {

                                        toUserId_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 66 is field 8; strings must be valid UTF-8 or parsing
                                    // fails.
                                    case 66: {
                                        java.lang.String s = input.readStringRequireUtf8();

                                        msgType_ = s;
                                        break;
                                    }
                                    // Tag 74 is field 9, customType.
                                    case 74: {
                                        java.lang.String s = input.readStringRequireUtf8();

                                        customType_ = s;
                                        break;
                                    }
                                    // Tag 82 is field 10, the message body.
                                    case 82: {
                                        java.lang.String s = input.readStringRequireUtf8();

                                        msgBody_ = s;
                                        break;
                                    }
                                    // Tag 88 is field 11, sendTime, as a varint.
                                    case 88: {

                                        sendTime_ = input.readInt64();
                                        break;
                                    }
                                    // Tag 98 is one field-12 map entry; the map is unfrozen once
                                    // and then filled entry by entry.
                                    case 98: {
                                        if (!expand_.isMutable()) {
                                            expand_ =
                                                    expand_.mutableCopy();
                                        }
                                        ExpandDefaultEntryHolder.defaultEntry.parseInto(
                                                expand_, input, extensionRegistry);
                                        break;
                                    }
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // Wrapped as unchecked so the error can leave dynamicMethod, with the
                            // partly parsed MsgData attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // The parse case falls through into this case and returns here.
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // One parser per message class, created on first request under the class
                        // lock.
                        if (PARSER == null) {    synchronized (IMData.MsgData.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<MsgData>(DEFAULT_INSTANCE);
                            }
                        }
                        }
                        return PARSER;
                    }
                }
                // Thrown for any method constant not handled above.
                throw new UnsupportedOperationException();
            }


            private static final IMData.MsgData DEFAULT_INSTANCE;
            static {
                // Shared all-default MsgData that IMData.getMsgData returns when no message body
                // is attached.
                DEFAULT_INSTANCE = new IMData.MsgData();
                // Frozen so no caller can add map entries to the shared default.
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static IMData.MsgData getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * volatile publishes the lazily built parser to threads reading outside the lock.
             */
            private static volatile com.google.protobuf.Parser<MsgData> PARSER;

            public static com.google.protobuf.Parser<MsgData> parser() {
                // Shares the parser through GET_PARSER.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Read-only contract shared by MsgData and its Builder, letting code read a message body
         * whether it holds a built message or one still being assembled.
         */
        public interface MsgDataOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            long getId();

            long getSysId();

            long getSessionId();

            int getSType();

            long getEmpSId();

            boolean hasFromUser();

            IMData.MsgData.FromUser getFromUser();

            long getToUserId();

            java.lang.String getMsgType();

            com.google.protobuf.ByteString
            getMsgTypeBytes();

            java.lang.String getCustomType();

            com.google.protobuf.ByteString
            getCustomTypeBytes();

            java.lang.String getMsgBody();

            com.google.protobuf.ByteString
            getMsgBodyBytes();

            long getSendTime();

            int getExpandCount();

            boolean containsExpand(
                    java.lang.String key);

            @java.lang.Deprecated
            java.util.Map<java.lang.String, java.lang.String>
            getExpand();

            java.util.Map<java.lang.String, java.lang.String>
            getExpandMap();

            java.lang.String getExpandOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue);

            java.lang.String getExpandOrThrow(
                    java.lang.String key);
        }

        /**
         * Read-only contract shared by InitData and its Builder.
         */
        public interface InitDataOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            int getHeartbeatMS();

            int getTimeoutMS();

            int getReconnectMaxNum();

            int getReconnectMS();

            boolean getAllowAccess();

            int getExpandCount();

            boolean containsExpand(
                    java.lang.String key);

            @java.lang.Deprecated
            java.util.Map<java.lang.String, java.lang.String>
            getExpand();

            java.util.Map<java.lang.String, java.lang.String>
            getExpandMap();

            java.lang.String getExpandOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue);

            java.lang.String getExpandOrThrow(
                    java.lang.String key);
        }

        private int bitField0_;
        /**
         * Top-level field 1, a string, gives tag byte 1<<3 | 2 = 10.
         */
        public static final int ID_FIELD_NUMBER = 1;
        private java.lang.String id_;
        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getId() {
            // Returns "" when the id was never set or was sent empty.
            return id_;
        }
        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getIdBytes() {
            // Each call encodes id_ to a new UTF-8 ByteString.
            return com.google.protobuf.ByteString.copyFromUtf8(id_);
        }
        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        private void setId(
                java.lang.String value) {
            // Null ids are refused; clearId is how the field is emptied.
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
        }
        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        private void clearId() {

            // Restores "" from the default instance, so field 1 is not written.
            id_ = getDefaultInstance().getId();
        }
        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */
        private void setIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before id_ changes.
            checkByteStringIsUtf8(value);

            id_ = value.toStringUtf8();
        }

        /**
         * Field 2, an int32, gives tag byte 16.
         */
        public static final int TYPE_FIELD_NUMBER = 2;
        private int type_;
        /**
         * <pre>
         * 类型
         * </pre>
         *
         * <code>int32 type = 2;</code>
         */
        @java.lang.Override
        public int getType() {
            return type_;
        }
        /**
         * <pre>
         * 类型
         * </pre>
         *
         * <code>int32 type = 2;</code>
         */
        private void setType(int value) {

            // Any int32 is accepted; 0 means the field is absent on the wire.
            type_ = value;
        }
        /**
         * <pre>
         * 类型
         * </pre>
         *
         * <code>int32 type = 2;</code>
         */
        private void clearType() {

            type_ = 0;
        }

        /**
         * Field 3 embeds an InitData; length-delimited, so the tag byte is 3<<3 | 2 = 26.
         */
        public static final int INITDATA_FIELD_NUMBER = 3;
        private IMData.InitData initData_;
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        @java.lang.Override
        public boolean hasInitData() {
            // true once any InitData is attached, even one holding only defaults.
            return initData_ != null;
        }
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        @java.lang.Override
        public IMData.InitData getInitData() {
            // Never null: an absent field reads as the shared default InitData, with zeros, false
            // and an empty map.
            return initData_ == null ? IMData.InitData.getDefaultInstance() : initData_;
        }
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        private void setInitData(IMData.InitData value) {
            // Null is refused; clearInitData detaches the settings instead.
            if (value == null) {
                throw new NullPointerException();
            }
            initData_ = value;
        }
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        private void setInitData(
                IMData.InitData.Builder builderForValue) {
            // The given builder is built now; its later changes are not reflected.
            initData_ = builderForValue.build();
        }
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        private void mergeInitData(IMData.InitData value) {
            // Merges field by field into an existing non-default InitData, otherwise replaces it.
            // Example: existing {heartbeatMS=30000} merged with {timeoutMS=5000} gives both values
            // set.
            if (initData_ != null &&
                    initData_ != IMData.InitData.getDefaultInstance()) {
                initData_ =
                        IMData.InitData.newBuilder(initData_).mergeFrom(value).buildPartial();
            } else {
                initData_ = value;
            }
        }
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        private void clearInitData() {  initData_ = null;
        }

        /**
         * Field 4 embeds a MsgData; tag byte 4<<3 | 2 = 34.
         */
        public static final int MSGDATA_FIELD_NUMBER = 4;
        private IMData.MsgData msgData_;
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        @java.lang.Override
        public boolean hasMsgData() {
            // Presence by null reference, independent of the content of the MsgData.
            return msgData_ != null;
        }
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        @java.lang.Override
        public IMData.MsgData getMsgData() {
            // An absent message body reads as the shared default MsgData, never null.
            return msgData_ == null ? IMData.MsgData.getDefaultInstance() : msgData_;
        }
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        private void setMsgData(IMData.MsgData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Stores the given reference after the null check.
            msgData_ = value;
        }
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        private void setMsgData(
                IMData.MsgData.Builder builderForValue) {
            // Builds the MsgData builder at this moment.
            msgData_ = builderForValue.build();
        }
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        private void mergeMsgData(IMData.MsgData value) {
            // The merge recurses: merging two MsgData values also merges their fromUser
            // sub-messages and unions their expand maps.
            if (msgData_ != null &&
                    msgData_ != IMData.MsgData.getDefaultInstance()) {
                msgData_ =
                        IMData.MsgData.newBuilder(msgData_).mergeFrom(value).buildPartial();
            } else {
                msgData_ = value;
            }
        }
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        private void clearMsgData() {  msgData_ = null;
        }

        /**
         * Field 5, an int64, gives tag byte 40.
         */
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        private long timestamp_;
        /**
         * <pre>
         *时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         */
        @java.lang.Override
        public long getTimestamp() {
            return timestamp_;
        }
        /**
         * <pre>
         *时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         */
        private void setTimestamp(long value) {

            // Stored as given; 0 leaves field 5 off the wire.
            timestamp_ = value;
        }
        /**
         * <pre>
         *时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         */
        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        /**
         * Field 6 of IMData holds map entries; length-delimited, so the tag byte is 50.
         */
        public static final int EXPAND_FIELD_NUMBER = 6;
        /**
         * Entry prototype for IMData's map, with STRING key and value defaulting to "", created on
         * first access.
         */
        private static final class ExpandDefaultEntryHolder {
            static final com.google.protobuf.MapEntryLite<
                    java.lang.String, java.lang.String> defaultEntry =
                    com.google.protobuf.MapEntryLite
                            .<java.lang.String, java.lang.String>newDefaultInstance(
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "",
                                    com.google.protobuf.WireFormat.FieldType.STRING,
                                    "");
        }
        /**
         * Starts as the shared immutable empty map field; writes go through
         * internalGetMutableExpand.
         */
        private com.google.protobuf.MapFieldLite<
                java.lang.String, java.lang.String> expand_ =
                com.google.protobuf.MapFieldLite.emptyMapField();
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetExpand() {
            return expand_;
        }
        /**
         * Copies the map before the first write so no other holder of the old map sees the change.
         */
        private com.google.protobuf.MapFieldLite<java.lang.String, java.lang.String>
        internalGetMutableExpand() {
            if (!expand_.isMutable()) {
                expand_ = expand_.mutableCopy();
            }
            return expand_;
        }
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        @java.lang.Override
        public int getExpandCount() {
            // Number of entries in IMData's map; 0 means field 6 is absent.
            return internalGetExpand().size();
        }
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        @java.lang.Override
        public boolean containsExpand(
                java.lang.String key) {
            if (key == null) { throw new NullPointerException(); }
            // containsKey after the null-key guard.
            return internalGetExpand().containsKey(key);
        }
        /**
         * Use {@link #getExpandMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public java.util.Map<java.lang.String, java.lang.String> getExpand() {
            return getExpandMap();
        }
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        @java.lang.Override

        public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
            // Read-only view; changes must go through IMData.Builder.
            return java.util.Collections.unmodifiableMap(
                    internalGetExpand());
        }
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        @java.lang.Override

        public java.lang.String getExpandOrDefault(
                java.lang.String key,
                java.lang.String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<java.lang.String, java.lang.String> map =
                    internalGetExpand();
            // Example: with {"a"="1"}, the key "a" returns "1", and "b" with default null returns
            // null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        @java.lang.Override

        public java.lang.String getExpandOrThrow(
                java.lang.String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<java.lang.String, java.lang.String> map =
                    internalGetExpand();
            if (!map.containsKey(key)) {
                // A missing key raises IllegalArgumentException.
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }
        private java.util.Map<java.lang.String, java.lang.String>
        getMutableExpandMap() {
            // Private bridge for the Builder's map mutators.
            return internalGetMutableExpand();
        }

        /**
         * Encodes IMData fields 1 to 6 in order, leaving out defaults; nested messages are written
         * whole with their own length prefix.
         */
        @java.lang.Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (!id_.isEmpty()) {
                output.writeString(1, getId());
            }
            if (type_ != 0) {
                output.writeInt32(2, type_);
            }
            // Written whenever a reference is set, even to an all-default InitData.
            if (initData_ != null) {
                output.writeMessage(3, getInitData());
            }
            // Writes the whole MsgData, including its FromUser and map, as one length-delimited
            // record.
            if (msgData_ != null) {
                output.writeMessage(4, getMsgData());
            }
            if (timestamp_ != 0L) {
                output.writeInt64(5, timestamp_);
            }
            // One field-6 record per map entry, in map iteration order.
            for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                    : internalGetExpand().entrySet()) {
                ExpandDefaultEntryHolder.defaultEntry.serializeTo(
                        output, 6, entry.getKey(), entry.getValue());
            }
        }

        /**
         * Memoized size, with -1 as the marker; nested sizes come from each sub-message's own
         * cache.
         */
        @java.lang.Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!id_.isEmpty()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(1, getId());
            }
            if (type_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(2, type_);
            }
            if (initData_ != null) {
                // Tag + length prefix + InitData's size. Example: an InitData holding only
                // heartbeatMS = 30000 is 4 bytes, so this adds 1 + 1 + 4 = 6.
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getInitData());
            }
            if (msgData_ != null) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(4, getMsgData());
            }
            if (timestamp_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(5, timestamp_);
            }
            for (java.util.Map.Entry<java.lang.String, java.lang.String> entry
                    : internalGetExpand().entrySet()) {
                size += ExpandDefaultEntryHolder.defaultEntry.computeMessageSize(
                        6, entry.getKey(), entry.getValue());
            }
            // Cached because a built IMData never changes.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Entry point for decoding a whole IMData; nested InitData and MsgData are parsed along
         * the way through their own parsers.
         */
        public static IMData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IMData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static IMData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IMData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IMData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then one IMData, so several can be read in turn from
         * one stream.
         */
        public static IMData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IMData parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IMData parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static IMData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over the shared default, copied on the first mutation.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(IMData prototype) {
            // Merges a prototype into a default-based builder, recursing into present
            // sub-messages.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code IMData}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        IMData, Builder> implements
                IMDataOrBuilder {
            /**
             * The builder starts on the default instance and detaches it before any write.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 标示id
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            @java.lang.Override
            public java.lang.String getId() {
                // Reads the id from the current instance.
                return instance.getId();
            }
            /**
             * <pre>
             * 标示id
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * <pre>
             * 标示id
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            public Builder setId(
                    java.lang.String value) {
                // Copy first; a null then throws inside the instance setter before id_ is
                // assigned.
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <pre>
             * 标示id
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            /**
             * <pre>
             * 标示id
             * </pre>
             *
             * <code>string id = 1;</code>
             */
            public Builder setIdBytes(
                    com.google.protobuf.ByteString value) {
                // UTF-8 bytes are validated in the instance setter after the copy.
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * 类型
             * </pre>
             *
             * <code>int32 type = 2;</code>
             */
            @java.lang.Override
            public int getType() {
                return instance.getType();
            }
            /**
             * <pre>
             * 类型
             * </pre>
             *
             * <code>int32 type = 2;</code>
             */
            public Builder setType(int value) {
                copyOnWrite();
                // Copy-then-set for the int32 type.
                instance.setType(value);
                return this;
            }
            /**
             * <pre>
             * 类型
             * </pre>
             *
             * <code>int32 type = 2;</code>
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            /**
             * <code>IMData.InitData initData = 3;</code>
             */
            @java.lang.Override
            public boolean hasInitData() {
                // Reports presence of initData on the current instance.
                return instance.hasInitData();
            }
            /**
             * <code>IMData.InitData initData = 3;</code>
             */
            @java.lang.Override
            public IMData.InitData getInitData() {
                return instance.getInitData();
            }
            /**
             * <code>IMData.InitData initData = 3;</code>
             */
            public Builder setInitData(IMData.InitData value) {
                // Attaches a built InitData after copying; null is rejected by the instance
                // setter.
                copyOnWrite();
                instance.setInitData(value);
                return this;
            }
            /**
             * <code>IMData.InitData initData = 3;</code>
             */
            public Builder setInitData(
                    IMData.InitData.Builder builderForValue) {
                // Builds the given InitData builder during this call.
                copyOnWrite();
                instance.setInitData(builderForValue);
                return this;
            }
            /**
             * <code>IMData.InitData initData = 3;</code>
             */
            public Builder mergeInitData(IMData.InitData value) {
                // Merges into an existing non-default InitData, or sets it if none is present.
                copyOnWrite();
                instance.mergeInitData(value);
                return this;
            }
            /**
             * <code>IMData.InitData initData = 3;</code>
             */
            public Builder clearInitData() {  copyOnWrite();
                // Nulls the reference, so field 3 is dropped and getInitData returns the default.
                instance.clearInitData();
                return this;
            }

            /**
             * <pre>
             *消息体
             * </pre>
             *
             * <code>IMData.MsgData msgData = 4;</code>
             */
            @java.lang.Override
            public boolean hasMsgData() {
                return instance.hasMsgData();
            }
            /**
             * <pre>
             *消息体
             * </pre>
             *
             * <code>IMData.MsgData msgData = 4;</code>
             */
            @java.lang.Override
            public IMData.MsgData getMsgData() {
                return instance.getMsgData();
            }
            /**
             * <pre>
             *消息体
             * </pre>
             *
             * <code>IMData.MsgData msgData = 4;</code>
             */
            public Builder setMsgData(IMData.MsgData value) {
                // Attaches a built MsgData after the copy.
                copyOnWrite();
                instance.setMsgData(value);
                return this;
            }
            /**
             * <pre>
             *消息体
             * </pre>
             *
             * <code>IMData.MsgData msgData = 4;</code>
             */
            public Builder setMsgData(
                    IMData.MsgData.Builder builderForValue) {
                copyOnWrite();
                instance.setMsgData(builderForValue);
                return this;
            }
            /**
             * <pre>
             *消息体
             * </pre>
             *
             * <code>IMData.MsgData msgData = 4;</code>
             */
            public Builder mergeMsgData(IMData.MsgData value) {
                // Merges recursively into any existing non-default MsgData.
                copyOnWrite();
                instance.mergeMsgData(value);
                return this;
            }
            /**
             * <pre>
             *消息体
             * </pre>
             *
             * <code>IMData.MsgData msgData = 4;</code>
             */
            public Builder clearMsgData() {  copyOnWrite();
                // Nulls the reference; hasMsgData becomes false.
                instance.clearMsgData();
                return this;
            }

            /**
             * <pre>
             *时间戳
             * </pre>
             *
             * <code>int64 timestamp = 5;</code>
             */
            @java.lang.Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }
            /**
             * <pre>
             *时间戳
             * </pre>
             *
             * <code>int64 timestamp = 5;</code>
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Copy-then-set for the int64 timestamp.
                instance.setTimestamp(value);
                return this;
            }
            /**
             * <pre>
             *时间戳
             * </pre>
             *
             * <code>int64 timestamp = 5;</code>
             */
            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <pre>
             *参数
             * </pre>
             *
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public int getExpandCount() {
                // Counts through the read-only view without copying.
                return instance.getExpandMap().size();
            }
            /**
             * <pre>
             *参数
             * </pre>
             *
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public boolean containsExpand(
                    java.lang.String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getExpandMap().containsKey(key);
            }
            /**
             * Detach, copy the map if frozen, then clear, so earlier messages keep their entries.
             */
            public Builder clearExpand() {
                copyOnWrite();
                instance.getMutableExpandMap().clear();
                return this;
            }
            /**
             * <pre>
             *参数
             * </pre>
             *
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            public Builder removeExpand(
                    java.lang.String key) {
                // A null key throws before any copying.
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExpandMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getExpandMap()} instead.
             */
            @java.lang.Override
            @java.lang.Deprecated
            public java.util.Map<java.lang.String, java.lang.String> getExpand() {
                return getExpandMap();
            }
            /**
             * <pre>
             *参数
             * </pre>
             *
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public java.util.Map<java.lang.String, java.lang.String> getExpandMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getExpandMap());
            }
            /**
             * <pre>
             *参数
             * </pre>
             *
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public java.lang.String getExpandOrDefault(
                    java.lang.String key,
                    java.lang.String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        instance.getExpandMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             *参数
             * </pre>
             *
             * <code>map&lt;string, string&gt; expand = 6;</code>
             */
            @java.lang.Override
            public java.lang.String getExpandOrThrow(
                    java.lang.String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<java.lang.String, java.lang.String> map =
                        instance.getExpandMap();
                if (!map.containsKey(key)) {
                    throw new java.lang.IllegalArgumentException();
                }
                return map.get(key);
            }
            public Builder putExpand(
                    java.lang.String key,
                    java.lang.String value) {
                // Neither key nor value may be null; the checks run before any state changes.
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableExpandMap().put(key, value);
                return this;
            }
            /**
             * Adds all entries after copying; existing keys take the new values.
             */
            public Builder putAllExpand(
                    java.util.Map<java.lang.String, java.lang.String> values) {
                copyOnWrite();
                instance.getMutableExpandMap().putAll(values);
                return this;
            }
        }
        /**
         * Runtime dispatcher for the top-level message: creation, freezing, builders, visiting,
         * stream parsing and parser lookup.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Blank IMData with id "" and no sub-messages, used for copies and parsing.
                    return new IMData();
                }
                case IS_INITIALIZED: {
                    // A non-null result means initialized; nothing is checked here.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the map; the attached sub-messages were frozen when they were built.
                    expand_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IMData other = (IMData) arg1;
                    // A non-empty id on the other side replaces this one during a merge; "" leaves
                    // it alone.
                    id_ = visitor.visitString(!id_.isEmpty(), id_,
                            !other.id_.isEmpty(), other.id_);
                    type_ = visitor.visitInt(type_ != 0, type_,
                            other.type_ != 0, other.type_);
                    // Sub-messages go to visitMessage, which for a merge combines two present
                    // values and otherwise keeps whichever side is set.
                    initData_ = visitor.visitMessage(initData_, other.initData_);
                    msgData_ = visitor.visitMessage(msgData_, other.msgData_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_,
                            other.timestamp_ != 0L, other.timestamp_);
                    // Adds the other side's entries, overriding equal keys.
                    expand_= visitor.visitMap(
                            expand_, other.internalGetExpand());
                    if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag gives 0 at the end of input, and the loop stops.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown fields are skipped rather than treated as errors.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, the string id, required to be valid UTF-8.
                                case 10: {
                                    java.lang.String s = input.readStringRequireUtf8();

                                    id_ = s;
                                    break;
                                }
                                // Tag 16 is field 2, type, as a varint.
                                case 16: {

                                    type_ = input.readInt32();
                                    break;
                                }
                                // Tag 26 is initData. A second occurrence in the input is merged
                                // into the first rather than replacing it, through toBuilder,
                                // mergeFrom and buildPartial.
                                case 26: {
                                    IMData.InitData.Builder builder = null;
                                    if (initData_ != null) {
                                        builder = initData_.toBuilder();
                                    }
                                    initData_ = input.readMessage(IMData.InitData.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(initData_);
                                        initData_ = builder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 34 is msgData, handled with the same merge-on-repeat rule,
                                // so split message bodies combine field by field.
                                case 34: {
                                    IMData.MsgData.Builder builder = null;
                                    if (msgData_ != null) {
                                        builder = msgData_.toBuilder();
                                    }
                                    msgData_ = input.readMessage(IMData.MsgData.parser(), extensionRegistry);
                                    if (builder != null) {
                                        builder.mergeFrom(msgData_);
                                        msgData_ = builder.buildPartial();
                                    }
                                    break;
                                }
                                // Tag 40 is field 5, timestamp.
                                case 40: {

                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                // Tag 50 is one map entry; the last value read wins for a repeated
                                // key.
                                case 50: {
                                    if (!expand_.isMutable()) {
                                        expand_ =
                                                expand_.mutableCopy();
                                    }
                                    ExpandDefaultEntryHolder.defaultEntry.parseInto(
                                            expand_, input, extensionRegistry);
                                    break;
                                }
                            }
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // The checked parse error is wrapped so it can leave dynamicMethod,
                        // carrying the partial IMData.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // The parse case falls through into this case and returns here.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Creates the IMData parser once, using double-checked locking on the class
                    // object.
                    if (PARSER == null) {    synchronized (IMData.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<IMData>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any method constant not handled above is rejected.
            throw new UnsupportedOperationException();
        }


        private static final IMData DEFAULT_INSTANCE;
        static {
            // Shared all-default IMData, the prototype for every parse and newBuilder call.
            DEFAULT_INSTANCE = new IMData();
            // Frozen so the shared default's map can never be modified.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static IMData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * volatile so the parser built under the lock is visible to readers outside it.
         */
        private static volatile com.google.protobuf.Parser<IMData> PARSER;

        public static com.google.protobuf.Parser<IMData> parser() {
            // Shares the same lazily built parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only contract for IMData, implemented by both the message and its Builder, so readers
     * can accept either one.
     */
    public interface IMDataOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */

        java.lang.String getId();
        /**
         * <pre>
         * 标示id
         * </pre>
         *
         * <code>string id = 1;</code>
         */

        com.google.protobuf.ByteString
        getIdBytes();

        /**
         * <pre>
         * 类型
         * </pre>
         *
         * <code>int32 type = 2;</code>
         */
        int getType();

        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        boolean hasInitData();
        /**
         * <code>IMData.InitData initData = 3;</code>
         */
        IMData.InitData getInitData();

        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        boolean hasMsgData();
        /**
         * <pre>
         *消息体
         * </pre>
         *
         * <code>IMData.MsgData msgData = 4;</code>
         */
        IMData.MsgData getMsgData();

        /**
         * <pre>
         *时间戳
         * </pre>
         *
         * <code>int64 timestamp = 5;</code>
         */
        long getTimestamp();

        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        int getExpandCount();
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        boolean containsExpand(
                java.lang.String key);
        /**
         * Use {@link #getExpandMap()} instead.
         */
        @java.lang.Deprecated
        java.util.Map<java.lang.String, java.lang.String>
        getExpand();
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */
        java.util.Map<java.lang.String, java.lang.String>
        getExpandMap();
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */

        java.lang.String getExpandOrDefault(
                java.lang.String key,
                java.lang.String defaultValue);
        /**
         * <pre>
         *参数
         * </pre>
         *
         * <code>map&lt;string, string&gt; expand = 6;</code>
         */

        java.lang.String getExpandOrThrow(
                java.lang.String key);
    }
}
