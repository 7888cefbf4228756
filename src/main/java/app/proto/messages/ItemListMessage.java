package app.proto.messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends n6.i_2 implements n6.r_2 {
    private final n6.d_2 unknownFields;

    /**
     * Bit 0 of the builder's or parser's bit field tracks whether this list is a private ArrayList
     * that may still be changed.
     */
    private List<ItemMessage> items;
    // -1: not computed yet
    private byte memoizedIsInitialized = -1;
    /**
     * Cached by e(). -1 means not computed. Caching is sound because no field changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Made with the no-init constructor. The static block below fills its list, so the default
     * instance never exposes a null list.
     */
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage(true);

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public static n6.s_2<ItemListMessage> PARSER = new n6.b_2<ItemListMessage>() {
        @Override
        public ItemListMessage d(n6.e_2 input, n6.g_2 extensions)
                throws n6.k_2 {
            return new ItemListMessage(input, extensions);
        }
    };

    @Override
    public n6.s_2<ItemListMessage> g() {
        return PARSER;
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    @Override
    public ItemListMessage.Builder f() {
        return newBuilder();
    }

    public static Builder newBuilderFrom(ItemListMessage prototype) {
        return newBuilder().m(prototype);
    }

    @Override
    public Builder d() {
        return newBuilderFrom(this);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ItemListMessage(n6.i_2.b_2 builder) {
        super(builder);
        unknownFields = builder.l();
    }

    private ItemListMessage(boolean noInit) {
        unknownFields = n6.d_2.a;
    }

    private ItemListMessage(n6.e_2 input,
                            n6.g_2 extensionRegistry)
            throws n6.k_2 {
        this.initFields();
        // Bit 0 is set once items holds a fresh ArrayList owned by this parse.
        int mutable_bitField0_ = 0;
        n6.d_2.b_2 unknownFields = n6.d_2.y();
        n6.f_2 output = n6.f_2.J(unknownFields, 1);

        boolean done = false;

        try {
            while (!done) {
                int tag = input.K();
                // A tag is field number << 3 | wire type, so 10 = 1 << 3 | 2 is field 1,
                // length-delimited. Tag 0 means the input has ended.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Other tags go to s. A false result ends the loop just like tag 0.
                        if (!this.s(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // field 1: repeated item message
                    case 10:
                        // The first item replaces the shared empty list. Later items append to
                        // that new list.
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutable_bitField0_ |= 1;
                        }

                        this.items.add(input.u(ItemMessage.PARSER, extensionRegistry));
                        break;
                }
            }
        } catch (n6.k_2 e) {
            throw e.i(this);
        } catch (IOException e) {
            throw (new n6.k_2(e.getMessage())).i(this);
        } finally {
            // Runs on success and failure alike, so the list is read-only whichever way the loop
            // exits.
            if ((mutable_bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }

            try {
                output.I();
            } catch (IOException ignored) {
            } finally {
                // Assigned even if flushing output fails. That IOException is dropped.
                this.unknownFields = unknownFields.f();
            }

            this.o();
        }
    }

    @Override
    public final boolean a() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // There are no required fields, so the check always passes and is cached as 1.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void h(n6.f_2 output) throws IOException {
        this.e();

        for (int i = 0; i < items.size(); i++) {
            output.d0(1, items.get(i));
        }

        output.i0(this.unknownFields);
    }

    @Override
    public int e() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;

            for (int i = 0; i < items.size(); ++i) {
                size += n6.f_2.s(1, items.get(i));
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    public int getItemsCount() {
        return items.size();
    }

    public List<ItemMessage> getItemsList() {
        // Read-only on every path shown: the shared empty list or an unmodifiable wrapper. Callers
        // must not modify it.
        return items;
    }

    public static final class Builder extends n6.i_2.b_2<ItemListMessage, Builder>
            implements n6.r_2 {
        private int bitField0;
        private List<ItemMessage> items = Collections.emptyList();

        private static Builder create() {
            return new Builder();
        }

        /**
         * Copy-on-write: bit 0 set means items is a private ArrayList that the builder may change.
         */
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
            return create().m(buildPartial());
        }

        @Override
        public ItemListMessage b() {
            ItemListMessage result = buildPartial();
            if (!result.a()) {
                throw n6.a_2.a_3.j(result);
            } else {
                return result;
            }
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this);
            // Wraps the list and clears bit 0, so a later add copies it instead of changing the
            // list the result now holds.
            if ((bitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
                bitField0 &= ~1;
            }

            result.items = items;
            return result;
        }

        @Override
        public Builder m(ItemListMessage other) {
            // Merging the default instance changes nothing.
            if (other == getDefaultInstance()) {
                return this;
            } else {
                if (!other.items.isEmpty()) {
                    if (items.isEmpty()) {
                        // Shares the other message's read-only list without copying. Bit 0 is
                        // cleared so the next add copies first.
                        items = other.items;
                        bitField0 = bitField0 & -2;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                }

                this.n(l().d(other.unknownFields));
                return this;
            }
        }

        @Override
        public Builder F(n6.e_2 input,
                         n6.g_2 extensionRegistry)
                throws IOException {
            ItemListMessage parsedMessage = null;

            try {
                parsedMessage = ItemListMessage.PARSER.d(input, extensionRegistry);
            } catch (n6.k_2 e) {
                // If the exception yields a non-null message, the finally block still merges it
                // before the exception propagates.
                parsedMessage = (ItemListMessage) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    this.m(parsedMessage);
                }

            }

            return this;
        }
    }
}
