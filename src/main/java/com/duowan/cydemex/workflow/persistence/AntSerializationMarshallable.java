/*
 * Stores a flow as Java serialization bytes encoded as single-line Base64, and reverses both steps
 * to load. The transient execution and persistence are not written, so a loaded flow has neither
 * and must be set up again. unmarshal ignores its workFlow argument and returns a new instance.
 * Both directions log any failure and return null.
 */
package com.duowan.cydemex.workflow.persistence;

import android.util.Base64;

import com.duowan.cydemex.workflow.AntLog;
import com.duowan.cydemex.workflow.AntWorkFlow;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AntSerializationMarshallable implements IAntMarshallable<String> {
    @Override
    public String marshal(AntWorkFlow value) {
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bao);
            os.writeObject(value);
            return Base64.encodeToString(bao.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            AntLog.error("Serialization marshal error", e);
        }
        return null;
    }

    @Override
    public AntWorkFlow unmarshal(String bytes, AntWorkFlow workFlow) {
        try {
            byte[] data = Base64.decode(bytes, Base64.NO_WRAP);
            ByteArrayInputStream bai = new ByteArrayInputStream(data);
            ObjectInputStream ois = new ObjectInputStream(bai);
            // The classes and serialVersionUIDs must match those that were written, or readObject
            // throws and null is returned.
            AntWorkFlow wf = (AntWorkFlow) ois.readObject();
            return wf;
        } catch (Exception e) {
            AntLog.error("Serialization unmarshal error", e);
        }
        return null;
    }
}
