/*
 * ORMLite-mapped entity persisted through CydeMexDao, holding a uid, a seqId and two sequence
 * values as plain longs with getters and setters.
 */
package com.duowan.cydemex.yysdkpackage.im.contract;

import com.duowan.cydemex.CydeMexDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description 按用户和会话存储最新的消息 sequence
 *
 */
@DatabaseTable(daoClass = CydeMexDao.class)
public class MsgSequence {

	/**
	 * ORMLite generates this key when a row is created, so it stays 0 on objects not yet stored.
	 */
	@DatabaseField(generatedId = true)
	private long id;

	/**
	 * Indexed like uid and both sequence columns, so queries filtering on any of these can use an
	 * index.
	 */
	@DatabaseField(index = true)
	public long seqId;

	@DatabaseField(index = true)
	public long uid;//用户的id

	@DatabaseField(index = true)
	public long sequence;

	//--表示当前会话对应的最新的sequence
	@DatabaseField(index = true)
	public long sequenceEx;

	public long getId() {
		return id;
	}

	public long getSeqId() {
		return seqId;
	}

	public long getSequence() {
		return sequence;
	}

	public long getSequenceEx() {
		return sequenceEx;
	}

	public long getUid() {
		return uid;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setSeqId(long seqId) {
		this.seqId = seqId;
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}

	public void setSequenceEx(long sequenceEx) {
		this.sequenceEx = sequenceEx;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}
}
