/*
 * Protocol Buffers message type HiveDataInfo, holding one repeated bytes field of column values,
 * together with its parser, builder and descriptor. The static block at the end builds the file
 * descriptor from an embedded serialized form and fills the descriptor and accessor-table fields
 * that reflection methods read. Parsing runs through PARSER into a private constructor that reads
 * tags from a CodedInputStream. Builder collects values in a copy-on-write list and hands a frozen
 * list to the message in buildPartial. Built messages do not change, so their serialized size and
 * initialization check are computed once and cached.
 */
package org.apache.sqoop.etl.io;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HiveDataBuf {
    /**
     * The class only carries nested types and static descriptor state, so the constructor is
     * private.
     */
    private HiveDataBuf()
    {
    }
    /**
     * No extensions are declared, so there is nothing to register.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
    /**
     * Read accessors shared by the message and its Builder, so code can read values from either
     * one.
     */
    public interface HiveDataInfoOrBuilder extends MessageOrBuilder
    {
        List<ByteString> getColumnValueList();
        int getColumnValueCount();
        ByteString getColumnValue(int index);
    }
    /**
     * Immutable message; its column list is either the shared empty list or an unmodifiable list,
     * and it is not changed once the message is returned.
     */
    public static final class HiveDataInfo extends GeneratedMessage implements HiveDataInfoOrBuilder
    {
        /**
         * Used by buildPartial, which sets columnValue_ right after this constructor returns.
         */
        private HiveDataInfo(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used for the default instance in the static block below, which then calls initFields.
         */
        private HiveDataInfo(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Empty message; Builder.mergeFrom compares against it by reference to skip merging.
         */
        private static final HiveDataInfo defaultInstance;
        public static HiveDataInfo getDefaultInstance() {
            return defaultInstance; }

        public HiveDataInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }
        /**
         * Parsing constructor behind PARSER: it reads tags until end of input (tag 0) or until
         * parseUnknownField returns false, appending each column value in wire order.
         */
        private HiveDataInfo( CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            initFields();
            // Bit 0 is set once columnValue_ is a fresh ArrayList, so the empty list set by
            // initFields is never added to.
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
                        default:
                            // Unrecognised fields are kept, so writeTo emits them again.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        // Tag 10 is field 1 with wire type 2 (length-delimited). For values a and
                        // bc the input bytes are 0A 01 61 0A 02 62 63, which gives a two-element
                        // list in that order.
                        case 10:
                            // Only the first value allocates the list; later values append to it.
                            if ((mutable_bitField0_ & 0x1) != 1) {
                                this.columnValue_ = new ArrayList<ByteString>();

                                mutable_bitField0_ |= 1;
                            }
                            this.columnValue_.add(input.readBytes());
                    }

                }

            }
            catch (InvalidProtocolBufferException e)
            {
                // Attaching the partial message lets Builder.mergeFrom keep the values read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rethrown as the protobuf exception, carrying the same
                // partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on failure too, so a partial message is frozen in the same way as a
                // complete one.
                if ((mutable_bitField0_ & 0x1) == 1) {
                    this.columnValue_ = Collections.unmodifiableList(this.columnValue_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HiveDataBuf.internal_static_tutorial_HiveDataInfo_descriptor; }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            // The accessor table finds the generated accessors through the name ColumnValue given
            // in the static block, so the name and the accessor names must stay in step.
            return HiveDataBuf.internal_static_tutorial_HiveDataInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(HiveDataInfo.class, Builder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload goes through this parser; its
         * parsePartialFrom simply runs the parsing constructor.
         */
        private static Parser<HiveDataInfo> PARSER = new AbstractParser<HiveDataInfo>(){
            public HiveDataInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return new HiveDataInfo(input, extensionRegistry); } } ;
        public Parser<HiveDataInfo> getParserForType() { return PARSER; }

        /**
         * Must match the tag 10 handled in parsing and the field number used by writeTo.
         */
        public static final int COLUMNVALUE__FIELD_NUMBER = 1;
        private List<ByteString> columnValue_;

        public List<ByteString> getColumnValueList()
        {
            return this.columnValue_; }

        public int getColumnValueCount() {
            return this.columnValue_.size(); }

        public ByteString getColumnValue(int index) {
            return this.columnValue_.get(index);
        }
        private void initFields() {
            this.columnValue_ = Collections.emptyList(); }

        private byte memoizedIsInitialized = -1;
        /**
         * No required fields exist, so the check always succeeds; the byte caches the answer, with
         * -1 meaning not yet computed and 1 meaning true.
         */
        public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            this.memoizedIsInitialized = 1;
            return true; }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before writing, as protobuf serializers expect; each
            // element is then written as tag, length and bytes.
            getSerializedSize();
            for (int i = 0; i < this.columnValue_.size(); i++)
                output.writeBytes(1, this.columnValue_.get(i));
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Sums each element's length prefix and bytes, adds one tag byte per element because tag
         * 10 fits in one varint byte, then adds the unknown fields. For a and bc: (1+1)+(1+2)=5,
         * plus 2 tag bytes, gives 7. The result is cached because the message does not change.
         */
        public int getSerializedSize()
        {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;

            int dataSize = 0;
            for (int i = 0; i < this.columnValue_.size(); i++)
            {
                dataSize +=
                        CodedOutputStream.computeBytesSizeNoTag(this.columnValue_
                                .get(i));
            }
            size += dataSize;
            size += 1 * getColumnValueList().size();


            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        static {
            // Built with the no-init constructor, then initFields gives it the empty column list;
            // getDefaultInstance returns this object.
            defaultInstance = new HiveDataInfo(true);
            defaultInstance.initFields();
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static HiveDataInfo parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

        public static HiveDataInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry); }

        public static HiveDataInfo parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

        public static HiveDataInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry); }

        public static HiveDataInfo parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input); }

        public static HiveDataInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseFrom(input, extensionRegistry); }

        /**
         * Reads a varint length prefix first, so several messages can follow each other in one
         * stream.
         */
        public static HiveDataInfo parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static HiveDataInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException
        {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static HiveDataInfo parseFrom(CodedInputStream input) throws IOException
        {
            return PARSER.parseFrom(input); }

        public static HiveDataInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
        {
            return PARSER.parseFrom(input, extensionRegistry); }

        public static Builder newBuilder() {
            return Builder.create(); }

        public Builder newBuilderForType() {
            return newBuilder(); }

        /**
         * Starts a builder that holds the prototype's values; the prototype's list is shared until
         * the builder first edits it.
         */
        public static Builder newBuilder(HiveDataInfo prototype) {
            return newBuilder().mergeFrom(prototype); }

        public Builder toBuilder() {
            return newBuilder(this); }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            Builder builder = new Builder(parent);
            return builder; }

        /**
         * Mutable builder. Bit 0 of bitField0_ means columnValue_ is an ArrayList owned by this
         * builder. When the bit is clear, the list is shared with a message or is the empty list,
         * and it must be copied before any change.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements HiveDataBuf.HiveDataInfoOrBuilder
        {
            private int bitField0_;
            public static final Descriptors.Descriptor getDescriptor() {
                return HiveDataBuf.internal_static_tutorial_HiveDataInfo_descriptor; }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return HiveDataBuf.internal_static_tutorial_HiveDataInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(HiveDataBuf.HiveDataInfo.class, Builder.class);
            }

            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                // There are no message-typed fields, so nothing is created even when field
                // builders are forced.
                if (HiveDataBuf.HiveDataInfo.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create()
            {
                return new Builder(); }

            public Builder clear() {
                super.clear();
                this.columnValue_ = Collections.emptyList();
                this.bitField0_ &= ~0x1;
                return this;
            }

            /**
             * buildPartial freezes this builder's list, so after cloning both builders share it
             * until either one edits and copies it.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return HiveDataBuf.internal_static_tutorial_HiveDataInfo_descriptor;
            }

            public HiveDataBuf.HiveDataInfo getDefaultInstanceForType() {
                return HiveDataBuf.HiveDataInfo.getDefaultInstance();
            }

            public HiveDataBuf.HiveDataInfo build() {
                HiveDataBuf.HiveDataInfo result = buildPartial();
                // isInitialized is always true, so this never throws for this message type.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public HiveDataBuf.HiveDataInfo buildPartial() {
                HiveDataBuf.HiveDataInfo result = new HiveDataBuf.HiveDataInfo(this);
                // Freezes an owned list and gives up ownership, so the next edit on this builder
                // copies the list instead of changing the built message.
                if ((this.bitField0_ & 0x1) == 1) {
                    this.columnValue_ = Collections.unmodifiableList(this.columnValue_);

                    this.bitField0_ &= ~0x1;
                }
                result.columnValue_ = this.columnValue_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                // Messages of the same type merge directly; others go through descriptor-based
                // merging in the superclass.
                if ((other instanceof HiveDataBuf.HiveDataInfo)) {
                    return mergeFrom((HiveDataBuf.HiveDataInfo)other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Appends the other message's values after this builder's values. If this list is
             * empty, the other's unmodifiable list is adopted without copying and marked shared.
             * For example, a builder holding x merged with y and z ends with x, y, z.
             */
            public Builder mergeFrom(HiveDataBuf.HiveDataInfo other) {
                if (other == HiveDataBuf.HiveDataInfo.getDefaultInstance())
                {
                    return this;
                }
                if (!other.columnValue_.isEmpty()) {
                    if (this.columnValue_.isEmpty()) {
                        this.columnValue_ = other.columnValue_;
                        this.bitField0_ &= ~0x1;
                    } else {
                        ensureColumnValueIsMutable();
                        this.columnValue_.addAll(other.columnValue_);
                    }

                    onChanged();
                }

                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException
            {
                HiveDataBuf.HiveDataInfo parsedMessage = null;
                // Parses a whole message first; on a parse error the finally block still merges
                // the partial message before the exception propagates.
                try {
                    parsedMessage = HiveDataBuf.HiveDataInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HiveDataBuf.HiveDataInfo)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private List<ByteString> columnValue_ = Collections.emptyList();

            /**
             * Copies the list into a new ArrayList and sets bit 0 only while the list is shared;
             * setColumnValue, addColumnValue and addAllColumnValue call it before changing the
             * list.
             */
            private void ensureColumnValueIsMutable() { if ((this.bitField0_ & 0x1) != 1) {
                this.columnValue_ = new ArrayList<ByteString>(this.columnValue_);

                this.bitField0_ |= 1;
            } }

            public List<ByteString> getColumnValueList() {
                // Returns a read-only view, so callers cannot change the builder through it.
                return Collections.unmodifiableList(this.columnValue_); }

            public int getColumnValueCount() {
                return this.columnValue_.size(); }

            public ByteString getColumnValue(int index) {
                return this.columnValue_.get(index);
            }
            /**
             * Null elements are rejected, and index must be between 0 and getColumnValueCount()
             * minus 1, or the list throws IndexOutOfBoundsException.
             */
            public Builder setColumnValue(int index, ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureColumnValueIsMutable();
                this.columnValue_.set(index, value);
                // onChanged notifies a parent builder, if there is one, of the edit.
                onChanged();
                return this;
            }

            public Builder addColumnValue(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureColumnValueIsMutable();
                this.columnValue_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllColumnValue(Iterable<? extends ByteString> values) {
                ensureColumnValueIsMutable();
                // Values are appended in iteration order after the existing ones.
                GeneratedMessage.Builder.addAll(values, this.columnValue_);
                onChanged();
                return this;
            }

            public Builder clearColumnValue() {
                // Reverts to the shared empty list and drops ownership, rather than clearing the
                // owned list in place.
                this.columnValue_ = Collections.emptyList();
                this.bitField0_ &= ~0x1;
                onChanged();
                return this;
            }
        }
    }

    /**
     * These three fields are filled by the assigner in the static block below; the reflection
     * accessors and getDescriptor read them.
     */
    private static Descriptors.Descriptor internal_static_tutorial_HiveDataInfo_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_tutorial_HiveDataInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static
    {
        // Serialized file descriptor for the message type, built into a FileDescriptor with no
        // dependencies.
        String[] descriptorData = { "\n\021HiveDataBuf.proto\022\btutorial\"$\n\fHiveDataInfo\022\024\n\fcolumnValue_\030\001 \003(\fB&\n\027org.apache.sqoop.etl.ioB\013HiveDataBuf" };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            // Called while the descriptor is built: it stores the root, takes its first message
            // type and builds the accessor table for the ColumnValue field.
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                HiveDataBuf.descriptor = root;
                HiveDataBuf.internal_static_tutorial_HiveDataInfo_descriptor = HiveDataBuf.getDescriptor().getMessageTypes().get(0);

                HiveDataBuf.internal_static_tutorial_HiveDataInfo_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(HiveDataBuf.internal_static_tutorial_HiveDataInfo_descriptor, new String[] { "ColumnValue" });

                // Null means no extensions need registering.
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0],
                assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        // Set during class initialisation, so it is available once the class has loaded.
        return descriptor;
    }
}
