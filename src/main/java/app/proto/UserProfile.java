/*
 * Holds a user profile of nineteen scalar and string fields and converts it to and from protobuf
 * bytes with the nano runtime. clear sets every field to its proto default, and writeTo emits only
 * the fields that differ from those defaults. computeSerializedSize repeats the same tests, so the
 * size the runtime caches matches the output. mergeFrom reads tags until the input ends and
 * overwrites each known field, so a field repeated in the input keeps its last value. emptyArray
 * hands out one shared zero-length array built lazily.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A user's profile as the key info carries it (the rich-and-handsome guest, a seat's profile).
 *
 * Field numbers (stable; the wire carries these, not the names):
 *   1 id (int64): the user, or the emoticon
 *   2 sex (int32)
 *   3 age (int32)
 *   4 nickname (string)
 *   5 level (int32)
 *   6 path (string): the avatar, or the emoticon's SVGA file under its prefix
 *   7 country (string)
 *   8 vip (int32)
 *   9 online (bool)
 *   10 signature (string)
 *   11 status (int32)
 *   12 region (string)
 *   13 score (int32)
 *   14 tier (int32)
 *   15 badge (string)
 *   16 city (string)
 *   17 grade (int32)
 *   18 fans (int32)
 *   19 note (string)
 * Fields at their defaults are not written.
 */
public final class UserProfile extends MessageNano {
    /**
     * Declared volatile so that a thread reading it outside the lock in emptyArray sees the array
     * another thread stored.
     */
    private static volatile UserProfile[] _emptyArray;

    /**
     * Returns the same zero-length array to every caller. The first call creates it under the
     * library's shared lock, and the check repeated inside the lock stops two racing threads from
     * each building one.
     */
    public static UserProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) _emptyArray = new UserProfile[0];
            }
        }
        return _emptyArray;
    }

    /**
     * Written as int64, so a negative id costs ten bytes on the wire.
     */
    public long id;
    public int sex;
    public int age;
    public String nickname;
    public int level;
    public String path;
    public String country;
    public int vip;
    public boolean online;
    public String signature;
    public int status;
    public String region;
    public int score;
    public int tier;
    public String badge;
    public String city;
    public int grade;
    public int fans;
    public String note;

    public UserProfile() {
        clear();
    }

    public UserProfile clear() {
        id = 0L;
        sex = 0;
        age = 0;
        // Strings start as empty rather than null, which lets writeTo and computeSerializedSize
        // call equals on them without a null check; setting one to null makes those calls throw.
        nickname = "";
        level = 0;
        path = "";
        country = "";
        vip = 0;
        online = false;
        signature = "";
        status = 0;
        region = "";
        score = 0;
        tier = 0;
        badge = "";
        city = "";
        grade = 0;
        fans = 0;
        note = "";
        // The value -1 marks the cached size as stale, so the next size query recomputes it from
        // the reset fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes follow field-number order, 1 to 19. Each test here has a twin in
        // computeSerializedSize, and changing one without the other makes the written length
        // differ from the cached size.
        if (id != 0L) output.writeInt64(1, id);
        if (sex != 0) output.writeInt32(2, sex);
        if (age != 0) output.writeInt32(3, age);
        if (!nickname.equals("")) output.writeString(4, nickname);
        if (level != 0) output.writeInt32(5, level);
        if (!path.equals("")) output.writeString(6, path);
        if (!country.equals("")) output.writeString(7, country);
        if (vip != 0) output.writeInt32(8, vip);
        // False is the bool default, so only a true online flag is written.
        if (online != false) output.writeBool(9, online);
        if (!signature.equals("")) output.writeString(10, signature);
        if (status != 0) output.writeInt32(11, status);
        if (!region.equals("")) output.writeString(12, region);
        if (score != 0) output.writeInt32(13, score);
        if (tier != 0) output.writeInt32(14, tier);
        if (!badge.equals("")) output.writeString(15, badge);
        if (!city.equals("")) output.writeString(16, city);
        if (grade != 0) output.writeInt32(17, grade);
        if (fans != 0) output.writeInt32(18, fans);
        if (!note.equals("")) output.writeString(19, note);
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Example: a profile with only id 5 and nickname "ab" adds 1 tag byte plus 1 varint byte
        // for the id, and 1 tag byte, 1 length byte and 2 data bytes for the name, 6 bytes in all.
        int size = super.computeSerializedSize();
        if (id != 0L) size += CodedOutputByteBufferNano.computeInt64Size(1, id);
        if (sex != 0) size += CodedOutputByteBufferNano.computeInt32Size(2, sex);
        if (age != 0) size += CodedOutputByteBufferNano.computeInt32Size(3, age);
        if (!nickname.equals("")) size += CodedOutputByteBufferNano.computeStringSize(4, nickname);
        if (level != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, level);
        if (!path.equals("")) size += CodedOutputByteBufferNano.computeStringSize(6, path);
        if (!country.equals("")) size += CodedOutputByteBufferNano.computeStringSize(7, country);
        if (vip != 0) size += CodedOutputByteBufferNano.computeInt32Size(8, vip);
        if (online != false) size += CodedOutputByteBufferNano.computeBoolSize(9, online);
        if (!signature.equals("")) size += CodedOutputByteBufferNano.computeStringSize(10, signature);
        if (status != 0) size += CodedOutputByteBufferNano.computeInt32Size(11, status);
        if (!region.equals("")) size += CodedOutputByteBufferNano.computeStringSize(12, region);
        if (score != 0) size += CodedOutputByteBufferNano.computeInt32Size(13, score);
        if (tier != 0) size += CodedOutputByteBufferNano.computeInt32Size(14, tier);
        if (!badge.equals("")) size += CodedOutputByteBufferNano.computeStringSize(15, badge);
        if (!city.equals("")) size += CodedOutputByteBufferNano.computeStringSize(16, city);
        if (grade != 0) size += CodedOutputByteBufferNano.computeInt32Size(17, grade);
        if (fans != 0) size += CodedOutputByteBufferNano.computeInt32Size(18, fans);
        if (!note.equals("")) size += CodedOutputByteBufferNano.computeStringSize(19, note);
        return size;
    }

    @Override
    public UserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | wire type: varint fields use type 0 (field 1 gives 8) and
                // strings use type 2 (field 4 gives 34).
                case 8: {
                    id = input.readInt64();
                    break;
                }
                case 16: {
                    sex = input.readInt32();
                    break;
                }
                case 24: {
                    age = input.readInt32();
                    break;
                }
                case 34: {
                    nickname = input.readString();
                    break;
                }
                case 40: {
                    level = input.readInt32();
                    break;
                }
                case 50: {
                    path = input.readString();
                    break;
                }
                case 58: {
                    country = input.readString();
                    break;
                }
                case 64: {
                    vip = input.readInt32();
                    break;
                }
                // Field 9 is a bool read as a varint, and any nonzero value reads as true.
                case 72: {
                    online = input.readBool();
                    break;
                }
                case 82: {
                    signature = input.readString();
                    break;
                }
                case 88: {
                    status = input.readInt32();
                    break;
                }
                case 98: {
                    region = input.readString();
                    break;
                }
                case 104: {
                    score = input.readInt32();
                    break;
                }
                case 112: {
                    tier = input.readInt32();
                    break;
                }
                case 122: {
                    badge = input.readString();
                    break;
                }
                // Fields 16 and above need a two-byte tag varint; 130 is 16 << 3 | 2 for city.
                case 130: {
                    city = input.readString();
                    break;
                }
                case 136: {
                    grade = input.readInt32();
                    break;
                }
                case 144: {
                    fans = input.readInt32();
                    break;
                }
                case 154: {
                    note = input.readString();
                    break;
                }
                // Unknown tags are skipped by parseUnknownField; a false return, as for an
                // end-group tag, ends parsing and keeps the fields read so far.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    break;
            }
        }
    }
}
