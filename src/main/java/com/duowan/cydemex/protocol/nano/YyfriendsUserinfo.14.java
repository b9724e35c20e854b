package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * 
 * 友来友往 用户信息 公共结构以及协议实体
 * 
 */
public interface YyfriendsUserinfo {

	/**
	 *透传容器
	 */
	public static final class FriendsTemplateUserInfo extends
			MessageNano {
		/**
		 * volatile makes the array created inside the lock visible to threads that read it in the
		 * unlocked first check.
		 */
		private static volatile FriendsTemplateUserInfo[] _emptyArray;
		/**
		 * Returns one shared zero-length array. It holds no elements, so sharing it between
		 * callers carries no state.
		 */
		public static FriendsTemplateUserInfo[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// The second null check under the lock stops two threads that both saw null from
				// each allocating an array.
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new FriendsTemplateUserInfo[0];
					}
				}
			}
			return _emptyArray;
		}
		// 可选字段是否已设置: bit 1 subchannel_, bit 2 context_
		private int bitField0_;
		// version
		public int version;
		// uri
		public int uri;
		// 子频道
		private long subchannel_;
		// 来源平台信息
		public FriendCommon.PlatformInfo from;
		// 修改用户信息
		public UpdatePersonalInfoReq updatePersonalInfoReq;
		public UpdatePersonalInfoResp updatePersonalInfoResp;
		// 获取用户信息
		public GetPersonalInfoReq getPersonalInfoReq;
		public GetPersonalInfoResp getPersonalInfoResp;
		// 用户信息变更广播
		public YYPersonalInfoUpdateBroadcast yyPersonalInfoUpdateBroadcast;
		// 设备信息
		public DeviceInfo deviceInfo;
		// 交友意向
		public GetDatingIntentCfgReq getDatingIntentReq;
		public GetDatingIntentCfgResp getDatingIntentResp;
		// 用户行为上报
		public ReportUserBehaviorReq reportUserBehaviorReq;
		public ReportUserBehaviorResp reportUserBehaviorResp;
		// 获取陌生人随机信息
		public GetUserRandomInfoReq getUserRandomInfoReq;
		public GetUserRandomInfoResp getUserRandomInfoResp;
		// 批量获取用户信息
		public BatchGetPersonalInfoReq batchGetPersonalInfoReq;
		public BatchGetPersonalInfoResp batchGetPersonalInfoResp;
		// 登陆
		public UserLoginReq userLoginReq;
		public UserLoginResp userLoginResp;
		// 购买道具
		public PayForPropReq payForPropReq;
		public PayForPropResp payForPropResp;
		// 小名片皮肤礼包
		public GetMinicardSkinListReq getMinicardSkinListReq;
		public GetMinicardSkinListResp getMinicardSkinListResp;
		// 获取虚拟手机号
		public GetMobileMaskByUidReq getMobileMaskByUidReq;
		public GetMobileMaskByUidResp getMobileMaskByUidResp;
		// request context
		private long context_;
		// 获取主播详细信息
		public GetCompereInfoReq getCompereInfoReq;
		public GetCompereInfoResp getCompereInfoResp;
		// 获取主播合同信息
		public GetCompereContractSidReq getCompereContractSidReq;
		public GetCompereContractSidResp getCompereContractSidResp;
		/**
		 * Every instance starts from clear(), so all nested messages are null and both optional
		 * fields are absent.
		 */
		public FriendsTemplateUserInfo() {
			clear();
		}
		/**
		 * Returns this so a cleared instance can be reused in a chain, as in
		 * clear().mergeFrom(input).
		 */
		public FriendsTemplateUserInfo clear() {
			// Clearing bitField0_ makes hasSubchannel() and hasContext() false, so neither
			// optional field is written until it is set again.
			bitField0_ = 0;
			version = 0;
			uri = 0;
			subchannel_ = 0L;
			from = null;
			updatePersonalInfoReq = null;
			updatePersonalInfoResp = null;
			getPersonalInfoReq = null;
			getPersonalInfoResp = null;
			yyPersonalInfoUpdateBroadcast = null;
			deviceInfo = null;
			getDatingIntentReq = null;
			getDatingIntentResp = null;
			reportUserBehaviorReq = null;
			reportUserBehaviorResp = null;
			getUserRandomInfoReq = null;
			getUserRandomInfoResp = null;
			batchGetPersonalInfoReq = null;
			batchGetPersonalInfoResp = null;
			userLoginReq = null;
			userLoginResp = null;
			payForPropReq = null;
			payForPropResp = null;
			getMinicardSkinListReq = null;
			getMinicardSkinListResp = null;
			getMobileMaskByUidReq = null;
			getMobileMaskByUidResp = null;
			context_ = 0L;
			getCompereInfoReq = null;
			getCompereInfoResp = null;
			getCompereContractSidReq = null;
			getCompereContractSidResp = null;
			// -1 marks the cached size as stale, so the next size query recomputes it after the
			// reset.
			cachedSize = -1;
			return this;
		}
		@Override
		public void writeTo(CodedOutputByteBufferNano output)
				throws IOException {
			// version and uri are written unconditionally, even when 0, so every encoded message
			// carries at least these two fields. computeSerializedSize counts them the same way.
			output.writeUInt32(1, this.version);
			output.writeUInt32(2, this.uri);
			// subchannel_ is written only when its presence bit is set, not when it is nonzero. An
			// explicit 0 set through setSubchannel still goes on the wire.
			if ((bitField0_ & 0x00000001) != 0) {
				output.writeUInt64(3, this.subchannel_);
			}
			if (this.from != null) {
				output.writeMessage(4, this.from);
			}
			if (this.updatePersonalInfoReq != null) {
				output.writeMessage(5, this.updatePersonalInfoReq);
			}
			if (this.updatePersonalInfoResp != null) {
				output.writeMessage(6, this.updatePersonalInfoResp);
			}
			if (this.getPersonalInfoReq != null) {
				output.writeMessage(7, this.getPersonalInfoReq);
			}
			if (this.getPersonalInfoResp != null) {
				output.writeMessage(8, this.getPersonalInfoResp);
			}
			if (this.yyPersonalInfoUpdateBroadcast != null) {
				output.writeMessage(11, this.yyPersonalInfoUpdateBroadcast);
			}
			if (this.deviceInfo != null) {
				output.writeMessage(12, this.deviceInfo);
			}
			if (this.getDatingIntentReq != null) {
				output.writeMessage(13, this.getDatingIntentReq);
			}
			if (this.getDatingIntentResp != null) {
				output.writeMessage(14, this.getDatingIntentResp);
			}
			if (this.reportUserBehaviorReq != null) {
				output.writeMessage(17, this.reportUserBehaviorReq);
			}
			if (this.reportUserBehaviorResp != null) {
				output.writeMessage(18, this.reportUserBehaviorResp);
			}
			if (this.getUserRandomInfoReq != null) {
				output.writeMessage(23, this.getUserRandomInfoReq);
			}
			if (this.getUserRandomInfoResp != null) {
				output.writeMessage(24, this.getUserRandomInfoResp);
			}
			if (this.batchGetPersonalInfoReq != null) {
				output.writeMessage(43, this.batchGetPersonalInfoReq);
			}
			if (this.batchGetPersonalInfoResp != null) {
				output.writeMessage(44, this.batchGetPersonalInfoResp);
			}
			if (this.userLoginReq != null) {
				output.writeMessage(57, this.userLoginReq);
			}
			if (this.userLoginResp != null) {
				output.writeMessage(58, this.userLoginResp);
			}
			if (this.payForPropReq != null) {
				output.writeMessage(59, this.payForPropReq);
			}
			if (this.payForPropResp != null) {
				output.writeMessage(60, this.payForPropResp);
			}
			if (this.getMinicardSkinListReq != null) {
				output.writeMessage(61, this.getMinicardSkinListReq);
			}
			if (this.getMinicardSkinListResp != null) {
				output.writeMessage(62, this.getMinicardSkinListResp);
			}
			if (this.getMobileMaskByUidReq != null) {
				output.writeMessage(71, this.getMobileMaskByUidReq);
			}
			if (this.getMobileMaskByUidResp != null) {
				output.writeMessage(72, this.getMobileMaskByUidResp);
			}
			// Field 100 sits between fields 72 and 186 so that fields are written in ascending
			// number order.
			if ((bitField0_ & 0x00000002) != 0) {
				output.writeUInt64(100, this.context_);
			}
			if (this.getCompereInfoReq != null) {
				output.writeMessage(186, this.getCompereInfoReq);
			}
			if (this.getCompereInfoResp != null) {
				output.writeMessage(187, this.getCompereInfoResp);
			}
			if (this.getCompereContractSidReq != null) {
				output.writeMessage(188, this.getCompereContractSidReq);
			}
			if (this.getCompereContractSidResp != null) {
				output.writeMessage(189, this.getCompereContractSidResp);
			}
			// Base-class output follows the declared fields. computeSerializedSize adds the
			// base-class size as well, which keeps the two methods in step.
			super.writeTo(output);
		}
		@Override
		protected int computeSerializedSize() {
			// This must cover exactly the fields writeTo emits, under the same conditions. A
			// mismatch would make the cached size disagree with the bytes actually written.
			// Example: with only version 0 and uri 0, the size is 2 + 2 = 4 bytes, one tag byte
			// plus one value byte each.
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeUInt32Size(
					1, this.version);
			size += CodedOutputByteBufferNano.computeUInt32Size(
					2, this.uri);
			if ((bitField0_ & 0x00000001) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(
						3, this.subchannel_);
			}
			if (this.from != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						4, this.from);
			}
			if (this.updatePersonalInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						5, this.updatePersonalInfoReq);
			}
			if (this.updatePersonalInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						6, this.updatePersonalInfoResp);
			}
			if (this.getPersonalInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						7, this.getPersonalInfoReq);
			}
			if (this.getPersonalInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						8, this.getPersonalInfoResp);
			}
			if (this.yyPersonalInfoUpdateBroadcast != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						11, this.yyPersonalInfoUpdateBroadcast);
			}
			if (this.deviceInfo != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						12, this.deviceInfo);
			}
			if (this.getDatingIntentReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						13, this.getDatingIntentReq);
			}
			if (this.getDatingIntentResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						14, this.getDatingIntentResp);
			}
			if (this.reportUserBehaviorReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						17, this.reportUserBehaviorReq);
			}
			if (this.reportUserBehaviorResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						18, this.reportUserBehaviorResp);
			}
			if (this.getUserRandomInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						23, this.getUserRandomInfoReq);
			}
			if (this.getUserRandomInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						24, this.getUserRandomInfoResp);
			}
			if (this.batchGetPersonalInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						43, this.batchGetPersonalInfoReq);
			}
			if (this.batchGetPersonalInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						44, this.batchGetPersonalInfoResp);
			}
			if (this.userLoginReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						57, this.userLoginReq);
			}
			if (this.userLoginResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						58, this.userLoginResp);
			}
			if (this.payForPropReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						59, this.payForPropReq);
			}
			if (this.payForPropResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						60, this.payForPropResp);
			}
			if (this.getMinicardSkinListReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						61, this.getMinicardSkinListReq);
			}
			if (this.getMinicardSkinListResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						62, this.getMinicardSkinListResp);
			}
			if (this.getMobileMaskByUidReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						71, this.getMobileMaskByUidReq);
			}
			if (this.getMobileMaskByUidResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						72, this.getMobileMaskByUidResp);
			}
			if ((bitField0_ & 0x00000002) != 0) {
				size += CodedOutputByteBufferNano.computeUInt64Size(
						100, this.context_);
			}
			if (this.getCompereInfoReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						186, this.getCompereInfoReq);
			}
			if (this.getCompereInfoResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						187, this.getCompereInfoResp);
			}
			if (this.getCompereContractSidReq != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						188, this.getCompereContractSidReq);
			}
			if (this.getCompereContractSidResp != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(
						189, this.getCompereContractSidResp);
			}
			return size;
		}
		@Override
		public FriendsTemplateUserInfo mergeFrom(
				CodedInputByteBufferNano input) throws IOException {
			// Each pass reads one tag. A tag is the field number shifted left three bits, ORed
			// with the wire type: 0 for a varint, 2 for a length-delimited message. Example: field
			// 4 as a message gives 4 << 3 | 2 = 34.
			while (true) {
				int tag = input.readTag();
				switch (tag) {
				// Tag 0 means the input is exhausted, so parsing ends with whatever fields were
				// read so far.
				case 0:
					return this;
				default: {
					// Unknown field numbers are skipped rather than rejected, so input carrying
					// fields not listed here still parses. A false result marks an end-group tag,
					// which also ends this message.
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
					break;
				}
				// Scalar fields are overwritten on each occurrence, so when a field repeats in the
				// input the last value wins.
				case 8: {
					this.version = input.readUInt32();
					break;
				}
				case 16: {
					this.uri = input.readUInt32();
					break;
				}
				// Field 3 arrives as tag 24 = 3 << 3 | 0. Reading it also sets bit 1, so
				// hasSubchannel() turns true and writeTo sends it again, even when the value read
				// is 0.
				case 24: {
					this.subchannel_ = input.readUInt64();
					bitField0_ |= 0x00000001;
					break;
				}
				// An existing nested message is merged into rather than replaced. Two occurrences
				// of field 4, or a call on an already filled instance, combine their contents.
				// Call clear() first when parsing into a reused object.
				case 34: {
					if (this.from == null) {
						this.from = new FriendCommon.PlatformInfo();
					}
					input.readMessage(this.from);
					break;
				}
				case 42: {
					if (this.updatePersonalInfoReq == null) {
						this.updatePersonalInfoReq = new UpdatePersonalInfoReq();
					}
					input.readMessage(this.updatePersonalInfoReq);
					break;
				}
				case 50: {
					if (this.updatePersonalInfoResp == null) {
						this.updatePersonalInfoResp = new UpdatePersonalInfoResp();
					}
					input.readMessage(this.updatePersonalInfoResp);
					break;
				}
				case 58: {
					if (this.getPersonalInfoReq == null) {
						this.getPersonalInfoReq = new GetPersonalInfoReq();
					}
					input.readMessage(this.getPersonalInfoReq);
					break;
				}
				case 66: {
					if (this.getPersonalInfoResp == null) {
						this.getPersonalInfoResp = new GetPersonalInfoResp();
					}
					input.readMessage(this.getPersonalInfoResp);
					break;
				}
				case 90: {
					if (this.yyPersonalInfoUpdateBroadcast == null) {
						this.yyPersonalInfoUpdateBroadcast = new YYPersonalInfoUpdateBroadcast();
					}
					input.readMessage(this.yyPersonalInfoUpdateBroadcast);
					break;
				}
				case 98: {
					if (this.deviceInfo == null) {
						this.deviceInfo = new DeviceInfo();
					}
					input.readMessage(this.deviceInfo);
					break;
				}
				case 106: {
					if (this.getDatingIntentReq == null) {
						this.getDatingIntentReq = new GetDatingIntentCfgReq();
					}
					input.readMessage(this.getDatingIntentReq);
					break;
				}
				case 114: {
					if (this.getDatingIntentResp == null) {
						this.getDatingIntentResp = new GetDatingIntentCfgResp();
					}
					input.readMessage(this.getDatingIntentResp);
					break;
				}
				case 138: {
					if (this.reportUserBehaviorReq == null) {
						this.reportUserBehaviorReq = new ReportUserBehaviorReq();
					}
					input.readMessage(this.reportUserBehaviorReq);
					break;
				}
				case 146: {
					if (this.reportUserBehaviorResp == null) {
						this.reportUserBehaviorResp = new ReportUserBehaviorResp();
					}
					input.readMessage(this.reportUserBehaviorResp);
					break;
				}
				case 186: {
					if (this.getUserRandomInfoReq == null) {
						this.getUserRandomInfoReq = new GetUserRandomInfoReq();
					}
					input.readMessage(this.getUserRandomInfoReq);
					break;
				}
				case 194: {
					if (this.getUserRandomInfoResp == null) {
						this.getUserRandomInfoResp = new GetUserRandomInfoResp();
					}
					input.readMessage(this.getUserRandomInfoResp);
					break;
				}
				case 346: {
					if (this.batchGetPersonalInfoReq == null) {
						this.batchGetPersonalInfoReq = new BatchGetPersonalInfoReq();
					}
					input.readMessage(this.batchGetPersonalInfoReq);
					break;
				}
				case 354: {
					if (this.batchGetPersonalInfoResp == null) {
						this.batchGetPersonalInfoResp = new BatchGetPersonalInfoResp();
					}
					input.readMessage(this.batchGetPersonalInfoResp);
					break;
				}
				case 458: {
					if (this.userLoginReq == null) {
						this.userLoginReq = new UserLoginReq();
					}
					input.readMessage(this.userLoginReq);
					break;
				}
				case 466: {
					if (this.userLoginResp == null) {
						this.userLoginResp = new UserLoginResp();
					}
					input.readMessage(this.userLoginResp);
					break;
				}
				case 474: {
					if (this.payForPropReq == null) {
						this.payForPropReq = new PayForPropReq();
					}
					input.readMessage(this.payForPropReq);
					break;
				}
				case 482: {
					if (this.payForPropResp == null) {
						this.payForPropResp = new PayForPropResp();
					}
					input.readMessage(this.payForPropResp);
					break;
				}
				case 490: {
					if (this.getMinicardSkinListReq == null) {
						this.getMinicardSkinListReq = new GetMinicardSkinListReq();
					}
					input.readMessage(this.getMinicardSkinListReq);
					break;
				}
				case 498: {
					if (this.getMinicardSkinListResp == null) {
						this.getMinicardSkinListResp = new GetMinicardSkinListResp();
					}
					input.readMessage(this.getMinicardSkinListResp);
					break;
				}
				case 570: {
					if (this.getMobileMaskByUidReq == null) {
						this.getMobileMaskByUidReq = new GetMobileMaskByUidReq();
					}
					input.readMessage(this.getMobileMaskByUidReq);
					break;
				}
				case 578: {
					if (this.getMobileMaskByUidResp == null) {
						this.getMobileMaskByUidResp = new GetMobileMaskByUidResp();
					}
					input.readMessage(this.getMobileMaskByUidResp);
					break;
				}
				// Field 100 as a varint is tag 100 << 3 | 0 = 800. Reading it sets bit 2 for
				// hasContext().
				case 800: {
					this.context_ = input.readUInt64();
					bitField0_ |= 0x00000002;
					break;
				}
				// High field numbers need multi-byte tags: 186 << 3 | 2 = 1490, which takes two
				// varint bytes.
				case 1490: {
					if (this.getCompereInfoReq == null) {
						this.getCompereInfoReq = new GetCompereInfoReq();
					}
					input.readMessage(this.getCompereInfoReq);
					break;
				}
				case 1498: {
					if (this.getCompereInfoResp == null) {
						this.getCompereInfoResp = new GetCompereInfoResp();
					}
					input.readMessage(this.getCompereInfoResp);
					break;
				}
				case 1506: {
					if (this.getCompereContractSidReq == null) {
						this.getCompereContractSidReq = new GetCompereContractSidReq();
					}
					input.readMessage(this.getCompereContractSidReq);
					break;
				}
				case 1514: {
					if (this.getCompereContractSidResp == null) {
						this.getCompereContractSidResp = new GetCompereContractSidResp();
					}
					input.readMessage(this.getCompereContractSidResp);
					break;
				}
				}
			}
		}
		/**
		 * Sets the value and the presence bit together. Assigning subchannel_ alone would not get
		 * it serialized.
		 */
		public FriendsTemplateUserInfo setSubchannel(long value) {
			this.subchannel_ = value;
			bitField0_ |= 0x00000001;
			return this;
		}
		/**
		 * Resets both the value and the bit, so the field is neither reported by hasSubchannel()
		 * nor written.
		 */
		public FriendsTemplateUserInfo clearSubchannel() {
			subchannel_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000001);
			return this;
		}
		public boolean hasSubchannel() {
			return (bitField0_ & 0x00000001) != 0;
		}
		/**
		 * Returns 0 when the field is unset. Use hasSubchannel() to tell an absent field from an
		 * explicit 0.
		 */
		public long getSubchannel() {
			return this.subchannel_;
		}
		/**
		 * Sets the value and the presence bit together. Assigning context_ alone would not get it
		 * serialized.
		 */
		public FriendsTemplateUserInfo setContext(long value) {
			this.context_ = value;
			bitField0_ |= 0x00000002;
			return this;
		}
		/**
		 * Resets both the value and the bit, so the field is neither reported by hasContext() nor
		 * written.
		 */
		public FriendsTemplateUserInfo clearContext() {
			context_ = 0L;
			bitField0_ = (bitField0_ & ~0x00000002);
			return this;
		}
		public boolean hasContext() {
			return (bitField0_ & 0x00000002) != 0;
		}
		/**
		 * Returns 0 when the field is unset. Use hasContext() to tell an absent field from an
		 * explicit 0.
		 */
		public long getContext() {
			return this.context_;
		}
		/**
		 * Parses into a fresh instance, so no earlier state is merged in. Reading stops at end of
		 * input or at an end-group tag.
		 */
		public static FriendsTemplateUserInfo parseFrom(
				CodedInputByteBufferNano input) throws IOException {
			return new FriendsTemplateUserInfo().mergeFrom(input);
		}
		/**
		 * Malformed or truncated bytes raise InvalidProtocolBufferNanoException, so no partly
		 * filled object is returned.
		 */
		public static FriendsTemplateUserInfo parseFrom(
				byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(
					new FriendsTemplateUserInfo(), data);
		}
	}
	/**
	 * Each response id is its request id plus one, e.g. 3001 and 3002. These ids are separate from
	 * the field numbers of FriendsTemplateUserInfo: the update request is packet 3001 but field 5.
	 */
	public static interface PacketType {
		public static final int kInvalid_Protocol = 0;
		// 修改用户信息
		public static final int kUpdatePersonalInfoReq = 3001;
		public static final int kUpdatePersonalInfoResp = 3002;
		// 获取用户信息
		public static final int kGetPersonalInfoReq = 3003;
		public static final int kGetPersonalInfoResp = 3004;
		// 获取交友意向
		public static final int kGetDatingIntentCfgReq = 3007;
		public static final int kGetDatingIntentCfgResp = 3008;
		// 用户行为上报
		public static final int kReportUserBehaviorReq = 3011;
		public static final int kReportUserBehaviorResp = 3012;
		// 批量获取用户信息
		public static final int kBatchGetPersonalInfoReq = 3029;
		public static final int kBatchGetPersonalInfoResp = 3030;
		// 登陆
		public static final int kUserLoginReq = 3043;
		public static final int kUserLoginResp = 3044;
		// 购买道具
		public static final int kPayForPropReq = 3045;
		public static final int kPayForPropResp = 3046;
		// 小名片皮肤礼包
		public static final int kGetMinicardSkinListReq = 3047;
		public static final int kGetMinicardSkinListResp = 3048;
		// 获取虚拟手机号
		public static final int kGetMobileMaskByUidReq = 3091;
		public static final int kGetMobileMaskByUidResp = 3092;
		// 获取随机user信息
		public static final int kGetUserRandomInfoReq = 3404;
		public static final int kGetUserRandomInfoResp = 3405;
		/**
		 * Ids are not listed in value order, and 3401 to 3405 are spread across the broadcast,
		 * assist and random-info entries. Check the whole list for clashes before adding an id.
		 */
		public static final int kAssistReq = 3402;
		public static final int kAssistResp = 3403;
		// 用户信息变更广播
		public static final int kYYPersonalInfoUpdateBroadcast = 3401;
		// 冻结用户通知
		public static final int kFreezeUserNotice = 3521;
		// 获取主播信息
		public static final int kGetCompereInfoReq = 3771;
		public static final int kGetCompereInfoResp = 3772;
		// 获取主播合同对应频道号
		public static final int kGetCompereContractSidReq = 3773;
		public static final int kGetCompereContractSidResp = 3774;
	}
	// 冻结状态
	public static interface FreezeStatus {
		public static final int kFreezeStatusUnfreeze = 0;
		public static final int kFreezeStatusFreeze = 1;
	}
	// 审核状态
	public static interface ReviewStatus {
		public static final int kReviewStatusOk = 0;
		public static final int kReviewStatusPreview = 1;
		public static final int kReviewStatusPending = 2;
		public static final int kReviewStatusRejected = 3;
		public static final int kReviewStatusNone = 4;
	}
	public static interface CtgMood {
		public static final int kNickname = 0;
		public static final int kDatingDeclare = 1;
		// 虚拟名字
		public static final int kFakeName = 2;
		public static final int kBackupGroupName = 3;
	}
	// 当前所处活动状态
	public static interface UserActStatus {
		public static final int kUserActNone = 0;
		public static final int kUserActAsCompere = 1;
		public static final int kUserActAsGuest = 2;
		public static final int kUserActAsCandidate = 3;
		public static final int kUserActAsUser = 4;
		public static final int kUserActInRoom = 5;
	}
	// 会员类型
	public static interface VipCostType {
		// 包月
		public static final int kCostTypeMonth = 0;
		// 包年
		public static final int kCostTypeYear = 1;
	}
	// 道具type
	public static interface PropType {
		public static final int kPropTypeMinicardSkin = 0;
	}
	// 皮肤属性
	public static interface MinicardSkinProperty {
		public static final int kCommonSkin = 0;
		public static final int kPinkVipSkin = 1;
		public static final int kActivitySkin = 2;
		public static final int kFreeSkin = 3;
		public static final int kRewardSkin = 4;
	}

};
