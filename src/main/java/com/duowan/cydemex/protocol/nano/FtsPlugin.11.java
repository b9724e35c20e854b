package com.duowan.cydemex.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds plain int constants and one envelope message. Nothing in this file checks a received value
 * against these constants.
 */
public interface FtsPlugin {
	
	// 情绪类型
	public interface EmotionType {
		/**
		 * Each emotion type is a distinct single bit (1, 2, 4, 8, 16), unlike SexType below, which
		 * counts from 0.
		 */
		public static final int kEmotionTypeMood		 = 0x1;		// 情绪表达
		public static final int kEmotionTypeRandom		 = 0x2;		// 随机放水
		public static final int kEmotionTypeSaveRandom	 = 0x4;		// 保底放水
		public static final int kEmotionTypeGuestCountRandom = 0x8;
		public static final int kEmotionTypeAuditCountRandom = 0x10;
	}
	
	// 性别
	public interface SexType {
		/**
		 * Ordinal values starting at 0, not bit flags.
		 */
		public static final int kSexTypeFemale	= 0;		// 女生
		public static final int kSexTypeMale	= 1;		// 男生
	}
	
	// 希望的性别
	public interface WishedSexType {
		/**
		 * 1 and 2 are separate bits, so the two values never share a bit.
		 */
		public static final int kWishedSexTypeAll 		 = 0x1;		// 希望性别为全部
		public static final int kWishedSexTypeOppositeSex = 0x2;	// 希望性别为异性
	}
	
	// 收藏类型
	public interface FavoriteType {
		public static final int kFavoriteType_Room 		 = 0x1;		// 收藏的type为房间
		public static final int kFavoriteType_Channel 	 = 0x2;		// 收藏的type为频道
	}

	// 问题类型
	public interface QuestionType {
		public static final int kQuestionTypeIM 	= 0x1;		// b2b问题
		public static final int kQuestionTypeRoom 	= 0x2;		// 问题详解
	}
		
	// 合并所有消息
	 final class FtsValneRel extends MessageNano {
		// URI定义
		public int uri;
		// 请求头
		public FtsCommon.PHeader header;
		
		// 语音房相关
		public PGetSongListReq getSongListReq;
		public PGetSongListRes getSongListRes;
		public PSetSongListReq setSongListReq;
		public PSetSongListRes setSongListRes;
		public PAddSongReq addSongReq;
		public PAddSongRes addSongRes;
		public PDelSongReq delSongReq;
		public PDelSongRes delSongRes;
		public PStartPlaySongNotify startPlaySongNotify;
		public PGetCurrentPlaySongReq getCurrentPlaySongReq;
		public PGetCurrentPlaySongRes getCurrentPlaySongRes;
		
		// 插件管理相关
		public PGetPluginInfoReq getPluginInfoReq;	// 获取插件基本信息
		public PGetPluginInfoRes getPluginInfoRes;
		public PUserExitRoomNotify userExitRoomNotify;	// 用户退出房间通知

		// 送花相关
		public PSendFlowerBroadcast sendFlowerBroadcast;	// 送花广播
		public PGetFlowerStatusReq getFlowerStatusReq;  // 查询用户当天对某人送花情况
		public PGetFlowerStatusRes getFlowerStatusRes;
		public PSendFlowerReq sendFlowerReq;	// 主动送花
		public PSendFlowerRes sendFlowerRes;

		// 缘分-喜欢
		public PAddFavoriteRoomReq addFavoriteRoomReq; // 收藏房间
		public PAddFavoriteRoomRes addFavoriteRoomRes;
		public PRemoveFavoriteRoomReq removeFavoriteRoomReq; // 取消房间收藏
		public PRemoveFavoriteRoomRes removeFavoriteRoomRes;
		public PQueryUserFavoriteRoomListReq queryUserFavoriteRoomListReq; // 查询用户房间收藏列表
		public PQueryUserFavoriteRoomListRes queryUserFavoriteRoomListRes;
		
		// 情绪接口
		public PGetEmotionConfigReq	getEmotionConfigReq;			// 获取情绪配置
		public PGetEmotionConfigRes getEmotionConfigRes;		
		public PSendEmotionReq		sendEmotionReq;					// 发送个人情绪
		public PSendEmotionRes		sendEmotionRes;
		public PSendEmotionTogetherReq		sendEmotionTogetherReq;	// 发送一起情绪
		public PSendEmotionTogetherRes		sendEmotionTogetherRes;
		public PGetGuestEmotionListReq		getGuestEmotionListReq;	// 获取嘉宾情绪列表
		public PGetGuestEmotionListRes		getGuestEmotionListRes;
		public PSendEmotionBroadcast		sendEmotionBroadcast;	// 个人情绪广播下行
		public PSendEmotionTogetherBroadcast sendEmotionTogetherBroadcast;	// 一起情绪广播下行
		
		// tts相关
		public PGetQuestionReq	getQuestionReq;
		public PGetQuestionRes	getQuestionRes;
		public PQueryQuestionReq	queryQuestionReq;	// 问题列表
		public PQueryQuestionRes	queryQuestionRes;
		public PAnswerReq			answerReq;			// 回答问题
		public PAnswerRes			answerRes;
		public PQueryRoomQuestionReq	queryRoomQuestionReq;	// 当前房间问题详解列表
		public PQueryRoomQuestionRes	queryRoomQuestionRes;	
		public PQuestionBroadcast questionBroadcast;

		// 引导玩tts真心话插件		
		public PClubTruthAnswerReq clubTruthAnswerReq;
		public PClubTruthAnswerRes clubTruthAnswerRes;
		public PClubTruthAnswerNotify clubTruthAnswerNotify;
		public PClubTruthAnswerExitReq clubTruthAnswerExitReq;
		public PClubTruthAnswerExitRes clubTruthAnswerExitRes;
		
		/**
		 * Reads tags until the input ends. A tag is (field number << 3) | wire type, so 8 is field
		 * 1 as a varint and 18 is field 2 as a length-delimited message. On an object that already
		 * holds data this merges: uri is overwritten, and a sub-message that is already present is
		 * read into rather than replaced.
		 */
		@Override
		public FtsValneRel mergeFrom(final CodedInputByteBufferNano input) throws IOException {
			// Leaves only by return, or by an IOException thrown from input.
			while (true) {
				final int tag = input.readTag(); 
				switch (tag) {
				// A tag of 0 means the input is exhausted.
				case 0: 
					return this; 
				default: 
					// Unknown fields are skipped, so fields added by a sender are tolerated. A
					// false result (an end-group tag) ends this message.
					if (!WireFormatNano.parseUnknownField(input, tag))  
						return this;
					break;
				case 8:  // uri
				{
					// A uri not listed below is dropped without error, and uri keeps its previous
					// value, 0 on a new instance. A new uri must be added to this list or it will
					// never be stored.
					final int value = input.readInt32();
					// 只接受已知的uri值
					switch (value) {
					case 1:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31:
					case 32:
					case 33:
					case 34:
					case 35:
					case 36:
					case 37:
					case 38:
					case 39:
					case 40:
					case 41:
					case 42:
					case 43:
					case 44:
					case 45:
					case 46:
					case 47:
					case 48:
					case 49:
					case 5201:
					case 5202:
					case 5203:
					case 5204:
					case 5205:
					case 6001:
					case 6002:
					case 6003:
					case 6004:
					case 6005:
					case 6006:
					case 6007:
					case 6008:
					case 6101:
					case 6102:
					case 6201:
					case 6202:
					case 6203:
					case 6204:
					case 6301:
					case 6401:
					case 6402:
					case 6403:
					case 6404:
					case 6405:
					case 6406:
					case 6407:
					case 6408:
					case 6409:
					case 6501:
					case 6502:
					case 6503:
					case 6504:
					case 6505:
					case 6506:
					case 6507:
					case 6508:
					case 6561:
					case 6562:
					case 6563:
					case 6564:
					case 6581:
					case 6582:
					case 6583:
					case 6584:
					case 6601:
					case 6602:
					case 6651:
					case 6652:
					case 6653:
					case 6654:
					case 7001:
					case 7500:
					case 7501:
					case 7502:
					case 7503:
					case 7504:
					case 7505:
					case 7506:
					case 7507:
					case 7508:
					case 7509:
					case 7510:
					case 7600:
					case 7601:
					case 7602:
					case 7603:
					case 7604:
					case 7605:
					case 7606:
					case 7607:
					case 7608:
					case 7609:
					case 7610:
					case 7611:
					case 7612:
					case 7701:
						// This is the only place uri is assigned.
						this.uri = value;
						break;
					default:
						break;
					}
					break;
				}
				case 18: {
					// The null check makes a repeated header merge into the first one instead of
					// replacing it.
					if (this.header == null)
						this.header = new FtsCommon.PHeader();
					input.readMessage(this.header);
					break;
				}
				// 16010 = 2001 << 3 | 2. The song fields are numbers 2001 to 2011, so each tag is
				// 8 above the previous one, up to 16090.
				case 16010: {  // 语音房相关
					if (this.getSongListReq == null)
						this.getSongListReq = new PGetSongListReq();
					input.readMessage(this.getSongListReq);
					break;
				}
				case 16018: {  
					if (this.getSongListRes == null)
						this.getSongListRes = new PGetSongListRes();
					input.readMessage(this.getSongListRes);
					break;
				}
				case 16026: {  
					if (this.setSongListReq == null)
						this.setSongListReq = new PSetSongListReq();
					input.readMessage(this.setSongListReq);
					break;
				}
				case 16034: {  
					if (this.setSongListRes == null)
						this.setSongListRes = new PSetSongListRes();
					input.readMessage(this.setSongListRes);
					break;
				}
				case 16042: {  
					if (this.addSongReq == null)
						this.addSongReq = new PAddSongReq();
					input.readMessage(this.addSongReq);
					break;
				}
				case 16050: {  
					if (this.addSongRes == null)
						this.addSongRes = new PAddSongRes();
					input.readMessage(this.addSongRes);
					break;
				}
				case 16058: {  
					if (this.delSongReq == null)
						this.delSongReq = new PDelSongReq();
					input.readMessage(this.delSongReq);
					break;
				}
				case 16066: {  
					if (this.delSongRes == null)
						this.delSongRes = new PDelSongRes();
					input.readMessage(this.delSongRes);
					break;
				}
				case 16074: {  
					if (this.startPlaySongNotify == null)
						this.startPlaySongNotify = new PStartPlaySongNotify();
					input.readMessage(this.startPlaySongNotify);
					break;
				}
				case 16082: {  
					if (this.getCurrentPlaySongReq == null)
						this.getCurrentPlaySongReq = new PGetCurrentPlaySongReq();
					input.readMessage(this.getCurrentPlaySongReq);
					break;
				}
				case 16090: {  
					if (this.getCurrentPlaySongRes == null)
						this.getCurrentPlaySongRes = new PGetCurrentPlaySongRes();
					input.readMessage(this.getCurrentPlaySongRes);
					break;
				}
				// 514 = 64 << 3 | 2. The plugin fields are numbers 64 to 66.
				case 514: {	// 插件相关
					if (this.getPluginInfoReq == null)
						this.getPluginInfoReq = new PGetPluginInfoReq();
					input.readMessage(this.getPluginInfoReq);
					break;
				}
				case 522: {  
					if (this.getPluginInfoRes == null)
						this.getPluginInfoRes = new PGetPluginInfoRes();
					input.readMessage(this.getPluginInfoRes);
					break;
				}
				case 530: {  
					if (this.userExitRoomNotify == null)
						this.userExitRoomNotify = new PUserExitRoomNotify();
					input.readMessage(this.userExitRoomNotify);
					break;
				}
				// 802 = 100 << 3 | 2. The emotion request and response fields are numbers 100 to
				// 107, ending at tag 858.
				case 802: {  // 情绪接口
					if (this.getEmotionConfigReq == null)
						this.getEmotionConfigReq = new PGetEmotionConfigReq();
					input.readMessage(this.getEmotionConfigReq);
					break;
				}
				case 810: {
					if (this.getEmotionConfigRes == null)
						this.getEmotionConfigRes = new PGetEmotionConfigRes();
					input.readMessage(this.getEmotionConfigRes);
					break;
				}
				case 818: {
					if (this.sendEmotionReq == null)
						this.sendEmotionReq = new PSendEmotionReq();
					input.readMessage(this.sendEmotionReq);
					break;
				}
				case 826: {
					if (this.sendEmotionRes == null)
						this.sendEmotionRes = new PSendEmotionRes();
					input.readMessage(this.sendEmotionRes);
					break;
				}
				case 834: {
					if (this.sendEmotionTogetherReq == null)
						this.sendEmotionTogetherReq = new PSendEmotionTogetherReq();
					input.readMessage(this.sendEmotionTogetherReq);
					break;
				}
				case 842: {
					if (this.sendEmotionTogetherRes == null)
						this.sendEmotionTogetherRes = new PSendEmotionTogetherRes();
					input.readMessage(this.sendEmotionTogetherRes);
					break;
				}
				case 850: {
					if (this.getGuestEmotionListReq == null)
						this.getGuestEmotionListReq = new PGetGuestEmotionListReq();
					input.readMessage(this.getGuestEmotionListReq);
					break;
				}
				case 858: {
					if (this.getGuestEmotionListRes == null)
						this.getGuestEmotionListRes = new PGetGuestEmotionListRes();
					input.readMessage(this.getGuestEmotionListRes);
					break;
				}
				// 8026 = 1003 << 3 | 2. The emotion broadcasts below are 1001 (8010) and 1002
				// (8018). Case order in a Java switch does not affect matching.
				case 8026: {  // 后台下行广播
					if (this.sendFlowerBroadcast == null)
						this.sendFlowerBroadcast = new PSendFlowerBroadcast();
					input.readMessage(this.sendFlowerBroadcast);
					break;
				}
				case 8010: {  // 后台下行广播
					if (this.sendEmotionBroadcast == null)
						this.sendEmotionBroadcast = new PSendEmotionBroadcast();
					input.readMessage(this.sendEmotionBroadcast);
					break;
				}
				case 8018: {  // 后台下行广播
					if (this.sendEmotionTogetherBroadcast == null)
						this.sendEmotionTogetherBroadcast = new PSendEmotionTogetherBroadcast();
					input.readMessage(this.sendEmotionTogetherBroadcast);
					break;
				}
				// 434 = 54 << 3 | 2. The flower fields are numbers 54 to 57.
				case 434: {  // 送花业务
					if (this.getFlowerStatusReq == null)
						this.getFlowerStatusReq = new PGetFlowerStatusReq();
					input.readMessage(this.getFlowerStatusReq);
					break;
				}
				case 442: {
					if (this.getFlowerStatusRes == null)
						this.getFlowerStatusRes = new PGetFlowerStatusRes();
					input.readMessage(this.getFlowerStatusRes);
					break;
				}
				case 450: {
					if (this.sendFlowerReq == null)
						this.sendFlowerReq = new PSendFlowerReq();
					input.readMessage(this.sendFlowerReq);
					break;
				}
				case 458: {
					if (this.sendFlowerRes == null)
						this.sendFlowerRes = new PSendFlowerRes();
					input.readMessage(this.sendFlowerRes);
					break;
				}
				// 466 = 58 << 3 | 2. The favorite fields are numbers 58 to 63.
				case 466: {  // 缘分-喜欢
					if (this.addFavoriteRoomReq == null)
						this.addFavoriteRoomReq = new PAddFavoriteRoomReq();
					input.readMessage(this.addFavoriteRoomReq);
					break;
				}
				case 474: {
					if (this.addFavoriteRoomRes == null)
						this.addFavoriteRoomRes = new PAddFavoriteRoomRes();
					input.readMessage(this.addFavoriteRoomRes);
					break;
				}
				case 482: {
					if (this.removeFavoriteRoomReq == null)
						this.removeFavoriteRoomReq = new PRemoveFavoriteRoomReq();
					input.readMessage(this.removeFavoriteRoomReq);
					break;
				}
				case 490: {
					if (this.removeFavoriteRoomRes == null)
						this.removeFavoriteRoomRes = new PRemoveFavoriteRoomRes();
					input.readMessage(this.removeFavoriteRoomRes);
					break;
				}
				case 498: {
					if (this.queryUserFavoriteRoomListReq == null)
						this.queryUserFavoriteRoomListReq = new PQueryUserFavoriteRoomListReq();
					input.readMessage(this.queryUserFavoriteRoomListReq);
					break;
				}
				case 506: {
					if (this.queryUserFavoriteRoomListRes == null)
						this.queryUserFavoriteRoomListRes = new PQueryUserFavoriteRoomListRes();
					input.readMessage(this.queryUserFavoriteRoomListRes);
					break;
				}
				// 24010 = 3001 << 3 | 2. The question fields run from 3001 to 3013. Their
				// numbering order differs from the declaration order: queryRoomQuestion takes
				// 3001–3002 and getQuestion starts at 3003.
				case 24010: {  // 问题详解功能
					if (this.queryRoomQuestionReq == null)
						this.queryRoomQuestionReq = new PQueryRoomQuestionReq();
					input.readMessage(this.queryRoomQuestionReq);
					break;
				}
				case 24018: {
					if (this.queryRoomQuestionRes == null)
						this.queryRoomQuestionRes = new PQueryRoomQuestionRes();
					input.readMessage(this.queryRoomQuestionRes);
					break;
				}
				case 24026: {
					if (this.getQuestionReq == null)
						this.getQuestionReq = new PGetQuestionReq();
					input.readMessage(this.getQuestionReq);
					break;
				}
				case 24034: {
					if (this.getQuestionRes == null)
						this.getQuestionRes = new PGetQuestionRes();
					input.readMessage(this.getQuestionRes);
					break;
				}
				case 24042: {
					if (this.queryQuestionReq == null)
						this.queryQuestionReq = new PQueryQuestionReq();
					input.readMessage(this.queryQuestionReq);
					break;
				}
				case 24050: {
					if (this.queryQuestionRes == null)
						this.queryQuestionRes = new PQueryQuestionRes();
					input.readMessage(this.queryQuestionRes);
					break;
				}
				case 24058: {
					if (this.answerReq == null)
						this.answerReq = new PAnswerReq();
					input.readMessage(this.answerReq);
					break;
				}
				case 24066: {
					if (this.answerRes == null)
						this.answerRes = new PAnswerRes();
					input.readMessage(this.answerRes);
					break;
				}
				// 24074 is field 3009. The truth-answer fields take 3009 to 3013 and share the
				// question range.
				case 24074: {
					if (this.clubTruthAnswerReq == null)
						this.clubTruthAnswerReq = new PClubTruthAnswerReq();
					input.readMessage(this.clubTruthAnswerReq);
					break;
				}
				case 24082: {
					if (this.clubTruthAnswerRes == null)
						this.clubTruthAnswerRes = new PClubTruthAnswerRes();
					input.readMessage(this.clubTruthAnswerRes);
					break;
				}
				case 24090: {
					if (this.clubTruthAnswerNotify == null)
						this.clubTruthAnswerNotify = new PClubTruthAnswerNotify();
					input.readMessage(this.clubTruthAnswerNotify);
					break;
				}
				case 24098: {
					if (this.clubTruthAnswerExitReq == null)
						this.clubTruthAnswerExitReq = new PClubTruthAnswerExitReq();
					input.readMessage(this.clubTruthAnswerExitReq);
					break;
				}
				case 24106: {
					if (this.clubTruthAnswerExitRes == null)
						this.clubTruthAnswerExitRes = new PClubTruthAnswerExitRes();
					input.readMessage(this.clubTruthAnswerExitRes);
					break;
				}
				// 24802 = 3100 << 3 | 2. This leaves a gap after 3013 in the question range.
				case 24802: {  // 下行广播
					if (this.questionBroadcast == null)
						this.questionBroadcast = new PQuestionBroadcast();
					input.readMessage(this.questionBroadcast);
					break;
				}
				}
			}
		}
			
		/**
		 * Parses into a fresh instance, so nothing from earlier data is merged in.
		 */
		public static FtsValneRel parseFrom(final CodedInputByteBufferNano input) throws IOException {
			return new FtsValneRel().mergeFrom(input);
		}
		
		/**
		 * Byte-array form. Malformed input surfaces as InvalidProtocolBufferNanoException rather
		 * than a general IOException.
		 */
		public static FtsValneRel parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new FtsValneRel(), data);
		}
	};
}
