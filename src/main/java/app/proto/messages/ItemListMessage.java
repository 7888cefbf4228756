/*
 * Immutable protobuf-lite message with one repeated field, number 1, holding VersionRequirement
 * messages, plus unrecognised input bytes kept as unknown fields. PARSER reads a message through
 * the stream constructor. Builder collects items and hands them over in buildPartial, and
 * toBuilder goes the other way by merging a message into a fresh Builder. No field changes after
 * construction, so getSerializedSize can cache its sum, and writeTo emits the items followed by
 * the unknown bytes.
 */
package app.proto.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLiteOrBuilder;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;

public final class ItemListMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private final ByteString unknownFields;

    /**
     * initFields sets this to an empty list, and parsing and buildPartial leave an unmodifiable
     * list here, so getItemsList hands it out without copying.
     */
    private List<VersionRequirement> items;
    // -1: not computed yet
    private byte memoizedIsInitialized = -1;
    /**
     * Cached by getSerializedSize(). -1 means not computed. Caching is sound because no field changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Uses the no-init constructor so nothing is parsed, and the static block then gives it an
     * empty list. Builder.mergeFrom skips this instance by identity.
     */
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage(true);

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public static Parser<ItemListMessage> PARSER = new AbstractParser<ItemListMessage>() {
        @Override
        public ItemListMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions)
                throws InvalidProtocolBufferException {
            return new ItemListMessage(input, extensions);
        }
    };

    @Override
    public Parser<ItemListMessage> getParserForType() {
        return PARSER;
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public ItemListMessage.Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilderFrom(ItemListMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        return newBuilderFrom(this);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ItemListMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private ItemListMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    private ItemListMessage(boolean noInit) {
        unknownFields = ByteString.EMPTY;
    }

    /**
     * Reads tags until tag 0 marks the end. Tag 10 is field 1 with the length-delimited wire type
     * (1 << 3 | 2), so each such tag parses one nested VersionRequirement and appends it.
     */
    private ItemListMessage(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this.initFields();
        // Bit 1 marks that items was replaced by an ArrayList. Until then it is the empty list
        // from initFields, which rejects add.
        int mutable_bitField0_ = 0;
        ByteString.Output unknownFields = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFields, 1);

        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Other tags go to parseUnknownField. A false result ends the loop just like tag 0.
                        if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // field 1: repeated item message
                    case 10:
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }

                        this.items.add(input.readMessage(VersionRequirement.PARSER, extensionRegistry));
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep whatever was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
        } finally {
            // This also runs on failure, so the partial message attached above has an unmodifiable
            // list and its unknown bytes too.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }

            try {
                // The stream was created with a 1-byte buffer, and flushing moves a pending byte
                // into the ByteString.Output before toByteString copies it.
                output.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }

            this.makeExtensionsImmutable();
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // No field checks are made, so the first call stores 1 and later calls return the
            // cached true.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size caches first, including each item's own size, which writeMessage needs
        // for the length prefix.
        this.getSerializedSize();

        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }

        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            // Example: two 3-byte items cost 1 tag byte + 1 length byte + 3 = 5 bytes each, and
            // with 2 unknown bytes the total is 5 + 5 + 2 = 12.
            size = 0;

            for (int i = 0; i < items.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, items.get(i));
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public int getItemsCount() {
        return items.size();
    }

    public List<VersionRequirement> getItemsList() {
        return items;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ItemListMessage, Builder>
            implements MessageLiteOrBuilder {
        /**
         * Bit 1 set means items is an ArrayList this builder owns. When it is clear, the list may
         * be shared and is copied before any change.
         */
        private int bitField0;
        private List<VersionRequirement> items = Collections.emptyList();

        private static Builder create() {
            return new Builder();
        }

        private void ensureItemsIsMutable() {
            if ((bitField0 & 1) != 1) {
                items = new ArrayList<>(items);
                bitField0 |= 1;
            }
        }

        private void maybeForceBuilderInitialization() {
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        @Override
        public Builder clone() {
            // buildPartial shares its list with the snapshot, so the clone adopts that
            // unmodifiable list and copies it only when items are next merged in.
            return create().mergeFrom(buildPartial());
        }

        @Override
        public ItemListMessage getDefaultInstanceForType() {
            return ItemListMessage.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ItemListMessage build() {
            ItemListMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this);
            // Wrapping the list and clearing bit 1 leaves one unmodifiable list shared by the
            // message and this builder. A later merge copies it first, so the built message's list
            // is not altered.
            if ((bitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
                bitField0 &= ~1;
            }

            result.items = items;
            return result;
        }

        @Override
        public Builder mergeFrom(ItemListMessage other) {
            if (other == getDefaultInstance()) {
                return this;
            } else {
                if (!other.items.isEmpty()) {
                    // An empty builder adopts other's list without copying and clears bit 1 (-2 is
                    // ~1), so the next merge copies it first. Example: [a] merged with [b, c]
                    // gives [a, b, c].
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField0 = bitField0 & -2;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }

                // Unknown bytes accumulate in merge order, so merging A then B keeps A's bytes
                // before B's.
                this.setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }
        }

        @Override
        public Builder mergeFrom(CodedInputStream input,
                         ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ItemListMessage parsedMessage = null;

            try {
                parsedMessage = ItemListMessage.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message is merged in the finally block before the exception
                // propagates, so this builder keeps what was read up to the failure.
                parsedMessage = (ItemListMessage) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }
    }
}
