/*
 * Holds a flat protobuf message of twenty scalar fields and converts it to and from the nano wire
 * format. readFrom, which mergeFrom calls, loops over tags, stores each known field and skips the
 * rest. computeSerializedSize and writeTo walk the same fields in ascending number with the same
 * omit-when-default tests, so the size the base class caches matches the bytes written. clear
 * restores every default and marks the cached size stale; the constructor calls it, so a fresh
 * instance writes no fields. Fields 3 and 9 keep only a fixed set of values when read.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class GuestInfo3 extends MessageNano {
  /**
   * Shared zero-length array, created once on first use by emptyArray; volatile lets the
   * double-checked lock below publish it fully built to other threads.
   */
  private static volatile GuestInfo3[] emptyCache;

  public static GuestInfo3[] emptyArray() {
    if (emptyCache == null) {
      // The lock is the library-wide one, and the second null test stops two threads that both saw
      // null from each creating an array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new GuestInfo3[0];
        }
      }
    }
    return emptyCache;
  }

  public long timeout;
  public int retries;
  public int policy;
  public int limit;
  public int offset;
  public int depth;
  public long start;
  public long end;
  public int level;
  public int width;
  public int height;
  public int spacing;
  // Fields 13 to 20: the guest in the team-fight key info (KeyInfo.guestInfo): uid, seat position,
  // seat, mvp flag (1 = MVP), rich level, charm change, death state (1 warning, 2 dead), gender.
  public long uid;
  public int position;
  public int seat;
  public int mvp;
  public int richLevel;
  public long charmDelta;
  public int deathState;
  public int gender;

  public GuestInfo3() {
    clear();
  }

  public GuestInfo3 clear() {
    timeout = 0L;
    retries = 0;
    policy = 0;
    limit = 0;
    offset = 0;
    depth = 0;
    start = 0L;
    end = 0L;
    // level starts at 1, which is the lowest value readFrom accepts for field 9 and the value that
    // computeSerializedSize and writeTo leave off the wire.
    level = 1;
    width = 0;
    height = 0;
    spacing = 0;
    uid = 0L;
    position = 0;
    seat = 0;
    mvp = 0;
    richLevel = 0;
    charmDelta = 0L;
    deathState = 0;
    gender = 0;
    // -1 tells the base class the cached size is stale, so the next size query recomputes it from
    // the cleared fields.
    cachedSize = -1;
    return this;
  }

  /**
   * Fields are not reset first, so reading into a used instance overwrites only the fields present
   * in the input and keeps the rest.
   */
  public GuestInfo3 readFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Each tag is the field number shifted left three bits plus the wire type, so 8 is field 1
      // as a varint and 160 is field 20 (20 × 8 + 0).
      switch (tag) {
        // Tag 0 means the input is exhausted.
        case 0:
          return this;
        case 8: {
          timeout = input.readInt64();
          break;
        }
        case 16: {
          retries = input.readInt32();
          break;
        }
        // Field 3 keeps only 0 or 1; any other value, say 5, is read and discarded, leaving policy
        // as it was.
        case 24: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
              policy = value;
              break;
          }
          break;
        }
        case 32: {
          limit = input.readInt32();
          break;
        }
        case 40: {
          offset = input.readInt32();
          break;
        }
        case 48: {
          depth = input.readInt32();
          break;
        }
        case 56: {
          start = input.readInt64();
          break;
        }
        case 64: {
          end = input.readInt64();
          break;
        }
        // Field 9 keeps only 1 to 7; a 0 or an 8 on the wire is consumed but leaves level
        // unchanged, which after clear is 1.
        case 72: {
          int value = input.readInt32();
          switch (value) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              level = value;
              break;
          }
          break;
        }
        case 80: {
          width = input.readInt32();
          break;
        }
        case 88: {
          height = input.readInt32();
          break;
        }
        case 96: {
          spacing = input.readInt32();
          break;
        }
        case 104: {
          uid = input.readInt64();
          break;
        }
        case 112: {
          position = input.readInt32();
          break;
        }
        case 120: {
          seat = input.readInt32();
          break;
        }
        // From field 16 on, the tag no longer fits in seven bits, so 128 takes two varint bytes on
        // the wire.
        case 128: {
          mvp = input.readInt32();
          break;
        }
        case 136: {
          richLevel = input.readInt32();
          break;
        }
        case 144: {
          charmDelta = input.readInt64();
          break;
        }
        case 152: {
          deathState = input.readInt32();
          break;
        }
        case 160: {
          gender = input.readInt32();
          break;
        }
        // Unrecognized tags are skipped and not kept; parseUnknownField returns false on an
        // end-group tag, which ends this message.
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  protected int computeSerializedSize() {
    // Starts from the base count and adds each field that writeTo will emit; the tests must stay
    // identical to writeTo's, since an enclosing message takes its length prefix from this size.
    int size = super.computeSerializedSize();
    if (timeout != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, timeout);
    }
    if (retries != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, retries);
    }
    if (policy != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, policy);
    }
    if (limit != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, limit);
    }
    if (offset != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, offset);
    }
    if (depth != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, depth);
    }
    if (start != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(7, start);
    }
    if (end != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(8, end);
    }
    if (level != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, level);
    }
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(10, width);
    }
    if (height != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(11, height);
    }
    if (spacing != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(12, spacing);
    }
    if (uid != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(13, uid);
    }
    if (position != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, position);
    }
    if (seat != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(15, seat);
    }
    if (mvp != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(16, mvp);
    }
    if (richLevel != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(17, richLevel);
    }
    // Negative values cost the most: a charmDelta of -1 takes ten varint bytes plus a two-byte
    // tag, 12 in all, while 5 takes 1 plus 2.
    if (charmDelta != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(18, charmDelta);
    }
    if (deathState != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(19, deathState);
    }
    if (gender != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(20, gender);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    return readFrom(input);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // Fields go out in ascending number, each only when it differs from its clear value, so to a
    // reader a default field and an absent one look the same.
    if (timeout != 0L) {
      output.writeInt64(1, timeout);
    }
    if (retries != 0) {
      output.writeInt32(2, retries);
    }
    if (policy != 0) {
      output.writeInt32(3, policy);
    }
    if (limit != 0) {
      output.writeInt32(4, limit);
    }
    if (offset != 0) {
      output.writeInt32(5, offset);
    }
    if (depth != 0) {
      output.writeInt32(6, depth);
    }
    if (start != 0L) {
      output.writeInt64(7, start);
    }
    if (end != 0L) {
      output.writeInt64(8, end);
    }
    if (level != 1) {
      output.writeInt32(9, level);
    }
    if (width != 0) {
      output.writeInt32(10, width);
    }
    if (height != 0) {
      output.writeInt32(11, height);
    }
    if (spacing != 0) {
      output.writeInt32(12, spacing);
    }
    if (uid != 0L) {
      output.writeInt64(13, uid);
    }
    if (position != 0) {
      output.writeInt32(14, position);
    }
    if (seat != 0) {
      output.writeInt32(15, seat);
    }
    if (mvp != 0) {
      output.writeInt32(16, mvp);
    }
    if (richLevel != 0) {
      output.writeInt32(17, richLevel);
    }
    if (charmDelta != 0L) {
      output.writeInt64(18, charmDelta);
    }
    if (deathState != 0) {
      output.writeInt32(19, deathState);
    }
    if (gender != 0) {
      output.writeInt32(20, gender);
    }
    // The base writeTo runs after every field, so this message's fields come ahead of anything it
    // adds.
    super.writeTo(output);
  }
}
