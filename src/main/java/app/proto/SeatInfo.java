/*
 * Carries nineteen seat fields as a nano message: counters, times, enumerated codes, two flags and
 * three nested messages. writeTo and computeSerializedSize test the same defaults in the same
 * order, so the cached size matches the output. level defaults to 1 rather than 0, so it is
 * written only when it differs from 1. mergeFrom accepts the four enumerated fields (mode,
 * quality, level, kind) only for listed values and drops the rest. It also merges nested messages
 * into any instances already present.
 */
package app.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class SeatInfo extends MessageNano {
  /**
   * Lazily created under InternalNano.LAZY_INIT_LOCK with the same double-checked pattern as the
   * other nano messages; volatile makes the finished array visible to every thread.
   */
  private static volatile SeatInfo[] emptyCache;
  public long timestamp;
  public int width;
  public int mode;
  public long duration;
  public int bitrate;
  public int frameCount;
  public int dropped;
  public int quality;
  public int retries;
  public int errors;
  public boolean enabled;
  public SeatHatInfo geometry;
  public int level;
  public int kind;
  public Extras extras;
  public boolean verified;
  public Thumbnail thumbnail;
  public int offset;
  public int limit;

  public static SeatInfo[] emptyArray() {
    if (emptyCache == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (emptyCache == null) {
          emptyCache = new SeatInfo[0];
        }
      }
    }
    return emptyCache;
  }

  public SeatInfo() {
    reset();
  }

  public SeatInfo reset() {
    timestamp = 0L;
    width = 0;
    mode = 0;
    duration = 0L;
    bitrate = 0;
    frameCount = 0;
    dropped = 0;
    quality = 0;
    retries = 0;
    errors = 0;
    enabled = false;
    geometry = null;
    // This default must match the level != 1 test in writeTo and computeSerializedSize, or a
    // freshly reset seat would start writing field 13.
    level = 1;
    kind = 0;
    extras = null;
    verified = false;
    thumbnail = null;
    offset = 0;
    limit = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (timestamp != 0L) {
      output.writeInt64(1, timestamp);
    }
    if (width != 0) {
      output.writeUInt32(2, width);
    }
    if (mode != 0) {
      // Int32 fields such as mode, quality, level and kind are sign-extended, so a negative value
      // costs ten bytes after the tag.
      output.writeInt32(3, mode);
    }
    if (duration != 0L) {
      output.writeInt64(4, duration);
    }
    if (bitrate != 0) {
      output.writeUInt32(5, bitrate);
    }
    if (frameCount != 0) {
      output.writeUInt32(6, frameCount);
    }
    if (dropped != 0) {
      output.writeUInt32(7, dropped);
    }
    if (quality != 0) {
      output.writeInt32(8, quality);
    }
    if (retries != 0) {
      output.writeUInt32(9, retries);
    }
    if (errors != 0) {
      output.writeUInt32(10, errors);
    }
    // Booleans are written only when true, costing 2 bytes: one tag byte and one value byte.
    if (enabled) {
      output.writeBool(11, enabled);
    }
    if (geometry != null) {
      output.writeMessage(12, geometry);
    }
    if (level != 1) {
      output.writeInt32(13, level);
    }
    if (kind != 0) {
      output.writeInt32(14, kind);
    }
    if (extras != null) {
      output.writeMessage(17, extras);
    }
    if (verified) {
      output.writeBool(18, verified);
    }
    if (thumbnail != null) {
      output.writeMessage(19, thumbnail);
    }
    if (offset != 0) {
      output.writeUInt32(20, offset);
    }
    if (limit != 0) {
      output.writeUInt32(21, limit);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (timestamp != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
    }
    if (width != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(2, width);
    }
    if (mode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, mode);
    }
    if (duration != 0L) {
      size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
    }
    if (bitrate != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(5, bitrate);
    }
    if (frameCount != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(6, frameCount);
    }
    if (dropped != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(7, dropped);
    }
    if (quality != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(8, quality);
    }
    if (retries != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(9, retries);
    }
    if (errors != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(10, errors);
    }
    if (enabled) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, enabled);
    }
    if (geometry != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, geometry);
    }
    // Example: level = 3 adds one tag byte and one value byte, 2 bytes, while level = 1 adds
    // nothing.
    if (level != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(13, level);
    }
    if (kind != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, kind);
    }
    // Field 17 needs a two-byte tag because (17 << 3) | 2 = 138 is above 127, the largest value a
    // single varint byte holds.
    if (extras != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(17, extras);
    }
    if (verified) {
      size += CodedOutputByteBufferNano.computeBoolSize(18, verified);
    }
    if (thumbnail != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(19, thumbnail);
    }
    if (offset != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(20, offset);
    }
    if (limit != 0) {
      size += CodedOutputByteBufferNano.computeUInt32Size(21, limit);
    }
    return size;
  }

  @Override
  public SeatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
        {
          timestamp = input.readInt64();
          continue;
        }
        case 16:
        {
          width = input.readUInt32();
          continue;
        }
        case 24:
        {
          int value = input.readInt32();
          // Only 0 and 1 are accepted; any other value, for example 5, leaves mode unchanged and
          // is not kept, so it will not be written out again.
          switch (value) {
            case 0:
            case 1:
              mode = value;
              break;
          }
          continue;
        }
        case 32:
        {
          duration = input.readInt64();
          continue;
        }
        case 40:
        {
          bitrate = input.readUInt32();
          continue;
        }
        case 48:
        {
          frameCount = input.readUInt32();
          continue;
        }
        case 56:
        {
          dropped = input.readUInt32();
          continue;
        }
        case 64:
        {
          int value = input.readInt32();
          // quality accepts 0, 1 and 2; any other value is read and then dropped in the same way
          // as for mode.
          switch (value) {
            case 0:
            case 1:
            case 2:
              quality = value;
              break;
          }
          continue;
        }
        case 72:
        {
          retries = input.readUInt32();
          continue;
        }
        case 80:
        {
          errors = input.readUInt32();
          continue;
        }
        case 88:
        {
          enabled = input.readBool();
          continue;
        }
        case 98:
        {
          // Reusing an existing geometry means repeated field-12 occurrences merge into one object
          // instead of the last replacing the others.
          if (geometry == null) {
            geometry = new SeatHatInfo();
          }
          input.readMessage(geometry);
          continue;
        }
        case 104:
        {
          int value = input.readInt32();
          // level accepts 1 through 7; a 0 on the wire is ignored and level keeps its prior value,
          // which after reset is 1.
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
          continue;
        }
        case 112:
        {
          int value = input.readInt32();
          // kind accepts 0 through 3; anything outside that range leaves kind as it was.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
              kind = value;
              break;
          }
          continue;
        }
        case 138:
        {
          // Tag 138 is field 17 length-delimited; like geometry and thumbnail, extras is created
          // only when absent and then merged into.
          if (extras == null) {
            extras = new Extras();
          }
          input.readMessage(extras);
          continue;
        }
        case 144:
        {
          // Tag 144 is field 18 as a varint, (18 << 3) | 0.
          verified = input.readBool();
          continue;
        }
        case 154:
        {
          if (thumbnail == null) {
            thumbnail = new Thumbnail();
          }
          input.readMessage(thumbnail);
          continue;
        }
        case 160:
        {
          offset = input.readUInt32();
          continue;
        }
        case 168:
        {
          limit = input.readUInt32();
          continue;
        }
        default:
        {
          // Tags with no case here, including those for field numbers 15 and 16, end up in this
          // branch and are skipped.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          continue;
        }
      }
    }
  }
}
