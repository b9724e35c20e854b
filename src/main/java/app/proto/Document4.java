/*
 * Represents a record with an optional IndexMessage2 (field 1), a title string (field 2) and four
 * repeated UserProfile lists in fields 3 through 6, with readFrom, computeSerializedSize and
 * writeTo for the protobuf nano wire format. Declaration order differs from wire order: items is
 * field 3, tags 4, links 5 and extras 6. Parsing merges into the current contents and appends to
 * each list. Both output paths visit fields 1 to 6 in ascending order and skip defaults, so an
 * empty title and empty lists produce no bytes.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Document4 extends MessageNano {
    public IndexMessage2 meta;
    public UserProfile[] tags;
    public UserProfile[] links;
    public UserProfile[] extras;
    public String title;
    public UserProfile[] items;

    public Document4() {
        clear();
    }

    public Document4 clear() {
        meta = null;
        // title defaults to the empty string, not null, because the serializers call equals on it
        // without a null check; a null title set by a caller makes size and write throw
        // NullPointerException.
        title = "";
        items = UserProfile.emptyArray();
        tags = UserProfile.emptyArray();
        links = UserProfile.emptyArray();
        extras = UserProfile.emptyArray();
        cachedSize = -1;
        return this;
    }

    public Document4 readFrom(CodedInputByteBufferNano input) throws IOException {
        loop:
        while (true) {
            // Tags are field number times eight plus wire type 2, so 10, 18, 26, 34, 42 and 50 map
            // to fields 1 through 6; 0 marks end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break loop;
                case 10:
                    // Reusing an existing meta makes a later field-1 occurrence merge into it.
                    if (meta == null) {
                        meta = new IndexMessage2();
                    }
                    input.readMessage(meta);
                    break;
                case 18:
                    // Unlike the lists, a repeated title replaces the earlier value, so the last
                    // one read wins.
                    title = input.readString();
                    break;
                case 26:
                    // Returns the length of the run of consecutive tag-26 fields beginning at the
                    // current one and then rewinds; the run is at least 1, since its first tag was
                    // just read.
                    int len = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int base = items == null ? 0 : items.length;
                    UserProfile[] arr = new UserProfile[base + len];
                    if (base != 0) {
                        System.arraycopy(items, 0, arr, 0, base);
                    }
                    // Between elements the next tag, known to be 26, is consumed; the last
                    // element's trailing tag is left for the outer readTag. A run of 3 after 1
                    // held gives indexes 1 and 2 here and 3 below.
                    for (int i = base; i < arr.length - 1; i++) {
                        arr[i] = new UserProfile();
                        input.readMessage(arr[i]);
                        input.readTag();
                    }
                    arr[arr.length - 1] = new UserProfile();
                    input.readMessage(arr[arr.length - 1]);
                    items = arr;
                    break;
                case 34:
                    int len2 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int base2 = tags == null ? 0 : tags.length;
                    UserProfile[] arr2 = new UserProfile[base2 + len2];
                    if (base2 != 0) {
                        System.arraycopy(tags, 0, arr2, 0, base2);
                    }
                    // Same append pattern as items, for field 4; the counters carry new names
                    // because all cases share one switch scope.
                    for (int i = base2; i < arr2.length - 1; i++) {
                        arr2[i] = new UserProfile();
                        input.readMessage(arr2[i]);
                        input.readTag();
                    }
                    arr2[arr2.length - 1] = new UserProfile();
                    input.readMessage(arr2[arr2.length - 1]);
                    tags = arr2;
                    break;
                case 42:
                    int len3 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int base3 = links == null ? 0 : links.length;
                    UserProfile[] arr3 = new UserProfile[base3 + len3];
                    if (base3 != 0) {
                        System.arraycopy(links, 0, arr3, 0, base3);
                    }
                    // Field 5 appends into links the same way.
                    for (int i = base3; i < arr3.length - 1; i++) {
                        arr3[i] = new UserProfile();
                        input.readMessage(arr3[i]);
                        input.readTag();
                    }
                    arr3[arr3.length - 1] = new UserProfile();
                    input.readMessage(arr3[arr3.length - 1]);
                    links = arr3;
                    break;
                case 50:
                    int len4 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int base4 = extras == null ? 0 : extras.length;
                    UserProfile[] arr4 = new UserProfile[base4 + len4];
                    if (base4 != 0) {
                        System.arraycopy(extras, 0, arr4, 0, base4);
                    }
                    // Field 6 appends into extras; with extras still empty, base4 is 0 and no copy
                    // happens.
                    for (int i = base4; i < arr4.length - 1; i++) {
                        arr4[i] = new UserProfile();
                        input.readMessage(arr4[i]);
                        input.readTag();
                    }
                    arr4[arr4.length - 1] = new UserProfile();
                    input.readMessage(arr4[arr4.length - 1]);
                    extras = arr4;
                    break;
                default:
                    // Any other tag is skipped; parsing stops when the library reports false, as
                    // for an end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break loop;
                    }
                    break;
            }
        }
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (meta != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
        }
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                UserProfile el = items[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, el);
                }
            }
        }
        // Each list contributes one tag-and-length-prefixed entry per non-null element, mirroring
        // the checks in writeTo.
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                UserProfile el = tags[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, el);
                }
            }
        }
        if (links != null && links.length > 0) {
            for (int i = 0; i < links.length; i++) {
                UserProfile el = links[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, el);
                }
            }
        }
        if (extras != null && extras.length > 0) {
            for (int i = 0; i < extras.length; i++) {
                UserProfile el = extras[i];
                if (el != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, el);
                }
            }
        }
        return size;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Write order follows field numbers, not declaration order, and each condition here must
        // equal its twin in computeSerializedSize or the precomputed size will be wrong.
        if (meta != null) {
            output.writeMessage(1, meta);
        }
        if (!title.equals("")) {
            output.writeString(2, title);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                UserProfile el = items[i];
                if (el != null) {
                    output.writeMessage(3, el);
                }
            }
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                UserProfile el = tags[i];
                if (el != null) {
                    output.writeMessage(4, el);
                }
            }
        }
        if (links != null && links.length > 0) {
            for (int i = 0; i < links.length; i++) {
                UserProfile el = links[i];
                if (el != null) {
                    output.writeMessage(5, el);
                }
            }
        }
        if (extras != null && extras.length > 0) {
            for (int i = 0; i < extras.length; i++) {
                UserProfile el = extras[i];
                if (el != null) {
                    output.writeMessage(6, el);
                }
            }
        }
        super.writeTo(output);
    }
}
