package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface FtsPlugin {

	public static final class PGetEmotionConfigReq extends MessageNano {
		private static volatile PGetEmotionConfigReq[] _emptyArray;

		/**
		 * Shared zero-length array. After the first call, every call returns the same instance.
		 */
		public static PGetEmotionConfigReq[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The field is checked again under the lock because another thread may have set it
				// meanwhile. The field is volatile so the assigned array is visible to other
				// threads.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new PGetEmotionConfigReq[0];
					}
				}
			}
			return _emptyArray;
		}

		public PGetEmotionConfigReq() {
			clear();
		}

		@Override
		public PGetEmotionConfigReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
			// The message has no fields; every tag is skipped as unknown
			while (true) {
				// readTag returns 0 at the end of input.
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
			}
		}

		public static PGetEmotionConfigReq parseFrom(CodedInputByteBufferNano input) throws IOException {
			// Parsing starts from a fresh instance, so no earlier state mixes into the result.
			return new PGetEmotionConfigReq().mergeFrom(input);
		}

		public static PGetEmotionConfigReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			// This byte-array variant reports malformed input as
			// InvalidProtocolBufferNanoException.
			return MessageNano.mergeFrom(new PGetEmotionConfigReq(), data);
		}

		public PGetEmotionConfigReq clear() {
			// -1 marks the serialized size as not yet computed, so the next size query recomputes
			// it.
			cachedSize = -1;
			return this;
		}
	}

	/**
	 * Wire message with sixteen optional fields. Presence is tracked in bitField0_, where field n
	 * uses bit 1 << (n - 1). For example, resultDuration is field 15 and uses bit 0x4000.
	 */
	public static final class EmotionConfig extends MessageNano {
		private static volatile EmotionConfig[] _emptyArray;
		private int animationDuration_;
		private int animationIndexEnd_;
		private int animationIndexStart_;
		/**
		 * Presence bits decide what writeTo and computeSerializedSize emit. A field whose bit is
		 * clear is never serialized, whatever its value is.
		 */
		private int bitField0_;
		private String cnname_;
		private String enname_;
		private int iconImageIndex_;
		private int id_;
		private int imageCount_;
		private String needClientVersion_;
		private int repeatCount_;
		private String resourceUrl_;
		private int resultDuration_;
		private int resultIndexEnd_;
		private int resultIndexStart_;
		private int sendEnable_;
		private int type_;

		public static EmotionConfig[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new EmotionConfig[0];
					}
				}
			}
			return _emptyArray;
		}

		public EmotionConfig setId(int value) {
			id_ = value;
			bitField0_ |= 1;
			return this;
		}

		public EmotionConfig clearId() {
			id_ = 0;
			bitField0_ &= ~1;
			return this;
		}

		public EmotionConfig setType(int value) {
			type_ = value;
			bitField0_ |= 2;
			return this;
		}

		public EmotionConfig clearType() {
			// Resets to 1, not 0, matching clear(). getType therefore returns 1 whenever the field
			// is unset.
			type_ = 1;
			bitField0_ &= ~2;
			return this;
		}

		public EmotionConfig setSendEnable(int value) {
			sendEnable_ = value;
			bitField0_ |= 4;
			return this;
		}

		public EmotionConfig clearSendEnable() {
			sendEnable_ = 0;
			bitField0_ &= ~4;
			return this;
		}

		public EmotionConfig setCnname(String value) {
			// Null is rejected so that writeString and the getters never see null. The clear
			// methods use "" instead.
			if (value == null) {
				throw new NullPointerException();
			}
			cnname_ = value;
			bitField0_ |= 8;
			return this;
		}

		public EmotionConfig clearCnname() {
			cnname_ = "";
			bitField0_ &= ~8;
			return this;
		}

		public EmotionConfig setEnname(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			enname_ = value;
			bitField0_ |= 0x10;
			return this;
		}

		public EmotionConfig clearEnname() {
			enname_ = "";
			bitField0_ &= ~0x10;
			return this;
		}

		public EmotionConfig setResourceUrl(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			resourceUrl_ = value;
			bitField0_ |= 0x20;
			return this;
		}

		public EmotionConfig clearResourceUrl() {
			resourceUrl_ = "";
			bitField0_ &= ~0x20;
			return this;
		}

		public EmotionConfig setImageCount(int value) {
			imageCount_ = value;
			bitField0_ |= 0x40;
			return this;
		}

		public EmotionConfig clearImageCount() {
			imageCount_ = 0;
			bitField0_ &= ~0x40;
			return this;
		}

		public EmotionConfig setIconImageIndex(int value) {
			iconImageIndex_ = value;
			bitField0_ |= 0x80;
			return this;
		}

		public EmotionConfig clearIconImageIndex() {
			iconImageIndex_ = 0;
			bitField0_ &= ~0x80;
			return this;
		}

		public EmotionConfig setAnimationIndexStart(int value) {
			animationIndexStart_ = value;
			bitField0_ |= 0x100;
			return this;
		}

		public EmotionConfig clearAnimationIndexStart() {
			animationIndexStart_ = 0;
			bitField0_ &= ~0x100;
			return this;
		}

		public EmotionConfig setAnimationIndexEnd(int value) {
			animationIndexEnd_ = value;
			bitField0_ |= 0x200;
			return this;
		}

		public EmotionConfig clearAnimationIndexEnd() {
			animationIndexEnd_ = 0;
			bitField0_ &= ~0x200;
			return this;
		}

		public EmotionConfig setAnimationDuration(int value) {
			animationDuration_ = value;
			bitField0_ |= 0x400;
			return this;
		}

		public EmotionConfig clearAnimationDuration() {
			animationDuration_ = 0;
			bitField0_ &= ~0x400;
			return this;
		}

		public EmotionConfig setRepeatCount(int value) {
			repeatCount_ = value;
			bitField0_ |= 0x800;
			return this;
		}

		public EmotionConfig clearRepeatCount() {
			repeatCount_ = 0;
			bitField0_ &= ~0x800;
			return this;
		}

		public EmotionConfig setResultIndexStart(int value) {
			resultIndexStart_ = value;
			bitField0_ |= 0x1000;
			return this;
		}

		public EmotionConfig clearResultIndexStart() {
			resultIndexStart_ = 0;
			bitField0_ &= ~0x1000;
			return this;
		}

		public EmotionConfig setResultIndexEnd(int value) {
			resultIndexEnd_ = value;
			bitField0_ |= 0x2000;
			return this;
		}

		public EmotionConfig clearResultIndexEnd() {
			resultIndexEnd_ = 0;
			bitField0_ &= ~0x2000;
			return this;
		}

		public EmotionConfig setResultDuration(int value) {
			resultDuration_ = value;
			bitField0_ |= 0x4000;
			return this;
		}

		public EmotionConfig clearResultDuration() {
			resultDuration_ = 0;
			bitField0_ &= ~0x4000;
			return this;
		}

		public EmotionConfig setNeedClientVersion(String value) {
			if (value == null) {
				throw new NullPointerException();
			}
			needClientVersion_ = value;
			bitField0_ |= 0x8000;
			return this;
		}

		public EmotionConfig clearNeedClientVersion() {
			needClientVersion_ = "";
			bitField0_ &= ~0x8000;
			return this;
		}

		public EmotionConfig() {
			clear();
		}

		/**
		 * Clears every presence bit and restores the defaults, including type_ = 1. It also
		 * invalidates the cached size.
		 */
		public EmotionConfig clear() {
			bitField0_ = 0;
			id_ = 0;
			// The type default is 1, unlike every other int field, which defaults to 0.
			type_ = 1;
			sendEnable_ = 0;
			cnname_ = "";
			enname_ = "";
			resourceUrl_ = "";
			imageCount_ = 0;
			iconImageIndex_ = 0;
			animationIndexStart_ = 0;
			animationIndexEnd_ = 0;
			animationDuration_ = 0;
			repeatCount_ = 0;
			resultIndexStart_ = 0;
			resultIndexEnd_ = 0;
			resultDuration_ = 0;
			needClientVersion_ = "";
			cachedSize = -1;
			return this;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			// Fields are written in ascending field-number order, and only when their bit is set.
			// A field explicitly set to its default is still written, while a cleared one is
			// omitted.
			if ((bitField0_ & 1) != 0) {
				output.writeUInt32(1, id_);
			}
			if ((bitField0_ & 2) != 0) {
				output.writeInt32(2, type_);
			}
			if ((bitField0_ & 4) != 0) {
				output.writeUInt32(3, sendEnable_);
			}
			if ((bitField0_ & 8) != 0) {
				output.writeString(4, cnname_);
			}
			if ((bitField0_ & 0x10) != 0) {
				output.writeString(5, enname_);
			}
			if ((bitField0_ & 0x20) != 0) {
				output.writeString(6, resourceUrl_);
			}
			if ((bitField0_ & 0x40) != 0) {
				output.writeUInt32(7, imageCount_);
			}
			if ((bitField0_ & 0x80) != 0) {
				output.writeUInt32(8, iconImageIndex_);
			}
			if ((bitField0_ & 0x100) != 0) {
				output.writeUInt32(9, animationIndexStart_);
			}
			if ((bitField0_ & 0x200) != 0) {
				output.writeUInt32(10, animationIndexEnd_);
			}
			if ((bitField0_ & 0x400) != 0) {
				output.writeUInt32(11, animationDuration_);
			}
			if ((bitField0_ & 0x800) != 0) {
				output.writeUInt32(12, repeatCount_);
			}
			if ((bitField0_ & 0x1000) != 0) {
				output.writeUInt32(13, resultIndexStart_);
			}
			if ((bitField0_ & 0x2000) != 0) {
				output.writeUInt32(14, resultIndexEnd_);
			}
			if ((bitField0_ & 0x4000) != 0) {
				output.writeUInt32(15, resultDuration_);
			}
			if ((bitField0_ & 0x8000) != 0) {
				output.writeString(16, needClientVersion_);
			}
			// Appended after all known fields.
			super.writeTo(output);
		}

		@Override
		protected int computeSerializedSize() {
			// Each check and encoding here must mirror writeTo exactly. Otherwise the cached size
			// no longer matches the bytes written.
			int size = super.computeSerializedSize();
			if ((bitField0_ & 1) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(1, id_);
			}
			if ((bitField0_ & 2) != 0) {
				// Encoded as signed int32, so a negative type from setType costs 10 bytes.
				size += CodedOutputByteBufferNano.computeInt32Size(2, type_);
			}
			if ((bitField0_ & 4) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(3, sendEnable_);
			}
			if ((bitField0_ & 8) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(4, cnname_);
			}
			if ((bitField0_ & 0x10) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(5, enname_);
			}
			if ((bitField0_ & 0x20) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, resourceUrl_);
			}
			if ((bitField0_ & 0x40) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(7, imageCount_);
			}
			if ((bitField0_ & 0x80) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(8, iconImageIndex_);
			}
			if ((bitField0_ & 0x100) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(9, animationIndexStart_);
			}
			if ((bitField0_ & 0x200) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(10, animationIndexEnd_);
			}
			if ((bitField0_ & 0x400) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(11, animationDuration_);
			}
			if ((bitField0_ & 0x800) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(12, repeatCount_);
			}
			if ((bitField0_ & 0x1000) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(13, resultIndexStart_);
			}
			if ((bitField0_ & 0x2000) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(14, resultIndexEnd_);
			}
			if ((bitField0_ & 0x4000) != 0) {
				size += CodedOutputByteBufferNano.computeUInt32Size(15, resultDuration_);
			}
			if ((bitField0_ & 0x8000) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(16, needClientVersion_);
			}
			return size;
		}

		@Override
		public EmotionConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
			// This does not reset the message first. Fields absent from the input keep their
			// current values, and a repeated tag overwrites the earlier one, so the last
			// occurrence wins.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input is exhausted.
				case 0:
					return this;
				// Each tag is field number << 3 | wire type. For example, 8 = 1 << 3 | 0 is field
				// 1 as a varint.
				case 8: {
					// readUInt32 returns a Java int, so values above 2147483647 come back
					// negative.
					id_ = input.readUInt32();
					bitField0_ |= 1;
					break;
				}
				case 16: {
					// Only known type values are accepted; others are dropped
					int value = input.readInt32();
					// A dropped value leaves type_ and its presence bit unchanged. The varint is
					// still consumed, so it is not kept as an unknown field either.
					switch (value) {
					case 1:
					case 2:
					case 4:
					case 8:
					case 16:
						type_ = value;
						bitField0_ |= 2;
						break;
					default:
						break;
					}
					break;
				}
				case 24: {
					sendEnable_ = input.readUInt32();
					bitField0_ |= 4;
					break;
				}
				// 34 = 4 << 3 | 2 is field 4, length-delimited.
				case 34: {
					cnname_ = input.readString();
					bitField0_ |= 8;
					break;
				}
				case 42: {
					enname_ = input.readString();
					bitField0_ |= 0x10;
					break;
				}
				case 50: {
					resourceUrl_ = input.readString();
					bitField0_ |= 0x20;
					break;
				}
				case 56: {
					imageCount_ = input.readUInt32();
					bitField0_ |= 0x40;
					break;
				}
				case 64: {
					iconImageIndex_ = input.readUInt32();
					bitField0_ |= 0x80;
					break;
				}
				case 72: {
					animationIndexStart_ = input.readUInt32();
					bitField0_ |= 0x100;
					break;
				}
				case 80: {
					animationIndexEnd_ = input.readUInt32();
					bitField0_ |= 0x200;
					break;
				}
				case 88: {
					animationDuration_ = input.readUInt32();
					bitField0_ |= 0x400;
					break;
				}
				case 96: {
					repeatCount_ = input.readUInt32();
					bitField0_ |= 0x800;
					break;
				}
				case 104: {
					resultIndexStart_ = input.readUInt32();
					bitField0_ |= 0x1000;
					break;
				}
				case 112: {
					resultIndexEnd_ = input.readUInt32();
					bitField0_ |= 0x2000;
					break;
				}
				case 120: {
					resultDuration_ = input.readUInt32();
					bitField0_ |= 0x4000;
					break;
				}
				// 130 = 16 << 3 | 2. Field 16 is the first whose tag needs two varint bytes.
				case 130: {
					needClientVersion_ = input.readString();
					bitField0_ |= 0x8000;
					break;
				}
				default: {
					// parseUnknownField returns false on an end-group tag, which ends this
					// message's parsing.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				}
			}
		}

		public static EmotionConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new EmotionConfig().mergeFrom(input);
		}

		public static EmotionConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new EmotionConfig(), data);
		}

		public int getAnimationDuration() {
			return animationDuration_;
		}

		public int getAnimationIndexEnd() {
			return animationIndexEnd_;
		}

		public int getAnimationIndexStart() {
			return animationIndexStart_;
		}

		public String getCnname() {
			return cnname_;
		}

		public String getEnname() {
			return enname_;
		}

		public int getIconImageIndex() {
			return iconImageIndex_;
		}

		public int getId() {
			return id_;
		}

		public int getImageCount() {
			return imageCount_;
		}

		public String getNeedClientVersion() {
			return needClientVersion_;
		}

		public int getRepeatCount() {
			return repeatCount_;
		}

		public String getResourceUrl() {
			return resourceUrl_;
		}

		public int getResultDuration() {
			return resultDuration_;
		}

		public int getResultIndexEnd() {
			return resultIndexEnd_;
		}

		public int getResultIndexStart() {
			return resultIndexStart_;
		}

		public int getSendEnable() {
			return sendEnable_;
		}

		public int getType() {
			return type_;
		}

		/**
		 * The has-methods tell an unset field apart from one set to its default value, which the
		 * getters alone cannot do.
		 */
		public boolean hasAnimationDuration() {
			return (bitField0_ & 0x400) != 0;
		}

		public boolean hasAnimationIndexEnd() {
			return (bitField0_ & 0x200) != 0;
		}

		public boolean hasAnimationIndexStart() {
			return (bitField0_ & 0x100) != 0;
		}

		public boolean hasCnname() {
			return (bitField0_ & 8) != 0;
		}

		public boolean hasEnname() {
			return (bitField0_ & 0x10) != 0;
		}

		public boolean hasIconImageIndex() {
			return (bitField0_ & 0x80) != 0;
		}

		public boolean hasId() {
			return (bitField0_ & 1) != 0;
		}

		public boolean hasImageCount() {
			return (bitField0_ & 0x40) != 0;
		}

		public boolean hasNeedClientVersion() {
			return (bitField0_ & 0x8000) != 0;
		}

		public boolean hasRepeatCount() {
			return (bitField0_ & 0x800) != 0;
		}

		public boolean hasResourceUrl() {
			return (bitField0_ & 0x20) != 0;
		}

		public boolean hasResultDuration() {
			return (bitField0_ & 0x4000) != 0;
		}

		public boolean hasResultIndexEnd() {
			return (bitField0_ & 0x2000) != 0;
		}

		public boolean hasResultIndexStart() {
			return (bitField0_ & 0x1000) != 0;
		}

		public boolean hasSendEnable() {
			return (bitField0_ & 4) != 0;
		}

		public boolean hasType() {
			return (bitField0_ & 2) != 0;
		}
	}

	/**
	 * Envelope message with an integer uri, a header and one field per plugin message type.
	 */
	public static final class FtsValneRel extends MessageNano {
		private static volatile FtsValneRel[] _emptyArray;

		public static FtsValneRel[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new FtsValneRel[0];
					}
				}
			}
			return _emptyArray;
		}

		public int uri;
		public FtsCommon.PHeader header;
		public PGetSongListReq getSongListReq;
		public PGetSongListRes getSongListRes;
		public PSetSongListReq setSongListReq;
		public PSetSongListRes setSongListRes;
		public PGetCurrentPlaySongReq getCurrentPlaySongReq;
		public PGetCurrentPlaySongRes getCurrentPlaySongRes;
		public PStartPlaySongNotify startPlaySongNotify;
		public PGetQuestionReq getQuestionReq;
		public PGetQuestionRes getQuestionRes;
		public PAnswerReq answerReq;
		public PAnswerRes answerRes;
		public PQuestionBroadcast questionBroadcast;
		public PClubTruthAnswerNotify clubTruthAnswerNotify;
		public PClubTruthAnswerReq clubTruthAnswerReq;
		public PClubTruthAnswerRes clubTruthAnswerRes;
		public PClubTruthAnswerExitReq clubTruthAnswerExitReq;
		public PClubTruthAnswerExitRes clubTruthAnswerExitRes;
		public PAddSongReq addSongReq;
		public PAddSongRes addSongRes;
		public PDelSongReq delSongReq;
		public PDelSongRes delSongRes;
		public PUserExitRoomNotify userExitRoomNotify;
		public PGetPluginInfoReq getPluginInfoReq;
		public PGetPluginInfoRes getPluginInfoRes;
		public PAddFavoriteRoomReq addFavoriteRoomReq;
		public PAddFavoriteRoomRes addFavoriteRoomRes;
		public PRemoveFavoriteRoomReq removeFavoriteRoomReq;
		public PRemoveFavoriteRoomRes removeFavoriteRoomRes;
		public PQueryUserFavoriteRoomListReq queryUserFavoriteRoomListReq;
		public PQueryUserFavoriteRoomListRes queryUserFavoriteRoomListRes;
		public PQueryQuestionReq queryQuestionReq;
		public PQueryQuestionRes queryQuestionRes;
		public PQueryRoomQuestionReq queryRoomQuestionReq;
		public PQueryRoomQuestionRes queryRoomQuestionRes;
		public PGetFlowerStatusReq getFlowerStatusReq;
		public PGetFlowerStatusRes getFlowerStatusRes;
		public PSendFlowerReq sendFlowerReq;
		public PSendFlowerRes sendFlowerRes;
		public PSendFlowerBroadcast sendFlowerBroadcast;
		public PSendEmotionReq sendEmotionReq;
		public PSendEmotionRes sendEmotionRes;
        public PSendEmotionBroadcast sendEmotionBroadcast;
        public PSendEmotionTogetherReq sendEmotionTogetherReq;
        public PSendEmotionTogetherRes sendEmotionTogetherRes;
        public PSendEmotionTogetherBroadcast sendEmotionTogetherBroadcast;
        public PGetGuestEmotionListReq getGuestEmotionListReq;
        public PGetGuestEmotionListRes getGuestEmotionListRes;
        public PGetEmotionConfigReq getEmotionConfigReq;
        public PGetEmotionConfigRes getEmotionConfigRes;

		/**
		 * The constructor puts every field into its cleared state before use.
		 */
		public FtsValneRel() {
			clear();
		}
	}

}
