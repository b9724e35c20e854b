/*
 * Finds every public, concrete nano protobuf message class in three packages on the test classpath
 * and round-trips each one. Each message gets all of its own fields set off their defaults, is
 * written to bytes, and is parsed into a fresh instance. The test then checks that writing the
 * copy again gives the same bytes and that each field came back. messageClasses supplies the
 * types, fields picks the settable instance fields, and fill with oneElement chooses the values.
 * CHECKED_ENUMS overrides fill for fields whose readers keep only listed values. The other two
 * tests pin down how out-of-range values are dropped and how nested and repeated messages come
 * back with their contents.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Every message the app sends or receives: each field set away from its default must come back
 * from its own bytes, and the bytes written again must be the same.
 */
public class MessageRoundTripTest {

    @Test
    public void everyMessageReadsBackWhatItWrites() throws Exception {
        // Failures are collected rather than thrown, so one run names every broken message type
        // instead of stopping at the first.
        List<String> failures = new ArrayList<>();
        int checked = 0;
        for (Class<?> type : messageClasses()) {
            try {
                // Each message type needs a public no-argument constructor; a type without one
                // fails here with NoSuchMethodException, and the catch below records it.
                MessageNano message = (MessageNano) type.getConstructor().newInstance();
                fill(message);
                byte[] bytes = MessageNano.toByteArray(message);
                // Parsing into a second fresh instance means a field the bytes do not carry keeps
                // its constructor default and shows up as a mismatch in the field checks.
                MessageNano back = MessageNano.mergeFrom((MessageNano) type.getConstructor().newInstance(), bytes);
                // Writing the parsed copy again must give the very same bytes, which catches a
                // field that is read into the wrong place or skipped.
                assertArrayEquals(bytes, MessageNano.toByteArray(back));
                for (Field field : fields(type)) {
                    Object sent = field.get(message), read = field.get(back);
                    // Nested messages are checked only for presence and arrays only for length,
                    // since assertEquals would compare arrays by reference; their contents are
                    // already covered by the byte comparison.
                    if (sent instanceof MessageNano) assertNotNull(field.getName(), read);
                    else if (sent != null && sent.getClass().isArray())
                        assertEquals(field.getName(), Array.getLength(sent), Array.getLength(read));
                    else assertEquals(field.getName(), sent, read);
                }
                // Counted only after every check for this type has passed.
                checked++;
            } catch (Throwable e) {
                // Catching Throwable also takes in the AssertionError thrown by the checks, so a
                // failed check becomes one entry in the list like any reflection error.
                failures.add(type.getName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Fails the test if the scan found too few classes, so a loop that checked almost nothing
        // cannot pass.
        assertTrue("checked " + checked, checked > 1000);
    }

    @Test
    public void readersDropValuesOutsideTheirEnumAndKeepTheRest() throws Exception {
        CodeList codes = new CodeList();
        // 7 lies outside the accepted set while 300 and 306 do not, so the read-back must hold 300
        // and 306 in their written order with 7 skipped.
        codes.values = new int[] {300, 7, 306};
        CodeList back = MessageNano.mergeFrom(new CodeList(), MessageNano.toByteArray(codes));
        assertArrayEquals(new int[] {300, 306}, back.values);

        Event event = new Event();
        // 99 is not an accepted type, so the read-back holds 1 for it, while the name written
        // beside it must still arrive.
        event.type = 99;
        event.name = "n";
        Event read = MessageNano.mergeFrom(new Event(), MessageNano.toByteArray(event));
        assertEquals(1, read.type);
        assertEquals("n", read.name);
    }

    @Test
    public void keyInfosCarryTheirSeatsAndGuestsThroughTheWire() throws Exception {
        SessionReport seat = new SessionReport();
        seat.timestamp = 1001L;
        seat.width = 3;
        // A negative int exercises the ten-byte varint form protobuf uses for negative int32
        // values.
        seat.errors = -2;
        seat.groupId = 1;
        seat.geometry = new ItemMessage3();
        KeyInfo3 info = new KeyInfo3();
        info.activityStatus = 1;
        // The empty first seat still takes its own slot, so the filled seat must come back at
        // index 1, not 0.
        info.guestSeats = new SessionReport[] {new SessionReport(), seat};
        info.midaTia = new MidaTiaKeyInfo();
        info.midaTia.grabLoveStatus = 2;
        KeyInfo3 back = MessageNano.mergeFrom(new KeyInfo3(), MessageNano.toByteArray(info));
        assertEquals(2, back.guestSeats.length);
        assertEquals(1001L, back.guestSeats[1].timestamp);
        assertEquals(3, back.guestSeats[1].width);
        assertEquals(-2, back.guestSeats[1].errors);
        assertEquals(1, back.guestSeats[1].groupId);
        assertNotNull(back.guestSeats[1].geometry);
        assertEquals(2, back.midaTia.grabLoveStatus);

        GuestInfo3 guest = new GuestInfo3();
        guest.uid = 7L;
        guest.position = 5;
        guest.level = 2;
        KeyInfo team = new KeyInfo();
        team.guestInfo = new GuestInfo3[] {guest};
        team.leftWeapon = new WeaponInfo();
        // A negative long, -1, must round-trip unchanged.
        team.leftWeapon.expireTime = -1L;
        KeyInfo teamBack = MessageNano.mergeFrom(new KeyInfo(), MessageNano.toByteArray(team));
        assertEquals(7L, teamBack.guestInfo[0].uid);
        assertEquals(5, teamBack.guestInfo[0].position);
        assertEquals(2, teamBack.guestInfo[0].level);
        assertEquals(-1L, teamBack.leftWeapon.expireTime);

        PunishmentInfo punishment = new PunishmentInfo();
        punishment.title = "t";
        // Written with its package, proto, because this AllaDorKeyInfo is not in app.proto.
        proto.AllaDorKeyInfo fight = new proto.AllaDorKeyInfo();
        fight.punishmentResult = new PunishmentResult();
        fight.punishmentResult.result = 1;
        fight.punishmentResult.punishments = new PunishmentInfo[] {new PunishmentInfo(), punishment};
        proto.AllaDorKeyInfo fightBack = MessageNano.mergeFrom(new proto.AllaDorKeyInfo(), MessageNano.toByteArray(fight));
        // result is 1, so it indexes the second punishment, the one titled t; this checks that
        // repeated messages keep their order.
        assertEquals("t", fightBack.punishmentResult.punishments[fightBack.punishmentResult.result].title);
    }

    static List<Class<?>> messageClasses() throws Exception {
        List<Class<?>> out = new ArrayList<>();
        // Package directories are written with slashes because they are looked up as class loader
        // resources.
        for (String pkg : new String[] {"app/proto", "com/duowan/cydemex/protocol/nano", "proto"}) {
            // Every classpath root that has the directory is listed, and each is read as a plain
            // file-system directory.
            for (java.net.URL url : java.util.Collections.list(MessageNano.class.getClassLoader().getResources(pkg + "/")))
            for (String name : new File(url.toURI()).list()) {
                if (!name.endsWith(".class")) continue;
                // Cutting the six characters of .class gives the binary name, so nested types such
                // as Outer$Inner load directly.
                Class<?> type = Class.forName(pkg.replace('/', '.') + "." + name.substring(0, name.length() - 6));
                // Only public concrete message types are kept, since the test builds each through
                // its public constructor and reads its public fields.
                if (MessageNano.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())
                        && Modifier.isPublic(type.getModifiers())) {
                    out.add(type);
                }
            }
        }
        return out;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        // getFields returns public fields, inherited ones too; keeping only those the type itself
        // declares, and dropping static and final ones, leaves the message's own settable fields.
        for (Field field : type.getFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getDeclaringClass() == type) out.add(field);
        }
        return out;
    }

    /** Fields whose reader keeps only a listed set of values, with one value of that set. */
    static final java.util.Map<String, Integer> CHECKED_ENUMS = new java.util.HashMap<>();
    static {
        // Keys are the class name after its package, with $ for a nested type, then the field
        // name; each value is one the field's reader keeps.
        CHECKED_ENUMS.put("FtsRoom$FtsRoomProto.uri", 1);
        CHECKED_ENUMS.put("FtsPlugin$FtsValneRel.uri", 1);
        CHECKED_ENUMS.put("Systemmessage$PCS_GetSystemMsgReq.appid", 1001);
        CHECKED_ENUMS.put("CodeList.values", 301);
        CHECKED_ENUMS.put("ValueListMessage.values", 301);
        CHECKED_ENUMS.put("Detail.mode", 101);
        CHECKED_ENUMS.put("Detail.state", 2);
        CHECKED_ENUMS.put("ItemRecord.kind", 1);
    }

    /** Moves every field one step away from its default. */
    static void fill(MessageNano message) throws Exception {
        for (Field field : fields(message.getClass())) {
            Class<?> t = field.getType();
            String name = message.getClass().getName();
            // The lookup key is built the same way, e.g. FtsRoom$FtsRoomProto followed by .uri.
            Integer known = CHECKED_ENUMS.get(name.substring(name.lastIndexOf('.') + 1) + "." + field.getName());
            // The current value is read first so each new value is derived from the default, e.g.
            // an int default of 0 becomes 1.
            Object v = field.get(message);
            // A listed field gets its accepted value, as an int or otherwise wrapped in a
            // one-element int array. Every other field moves by type: numbers up by 1 or 1.5,
            // booleans flipped, x appended to strings, a fresh instance for messages, one element
            // for arrays. Fields of any other type keep their value.
            if (known != null) field.set(message, t == int.class ? known : new int[] {known});
            else if (t == int.class) field.setInt(message, (Integer) v + 1);
            else if (t == long.class) field.setLong(message, (Long) v + 1);
            else if (t == float.class) field.setFloat(message, (Float) v + 1.5f);
            else if (t == double.class) field.setDouble(message, (Double) v + 1.5);
            else if (t == boolean.class) field.setBoolean(message, !(Boolean) v);
            else if (t == String.class) field.set(message, (v == null ? "" : v) + "x");
            else if (MessageNano.class.isAssignableFrom(t)) field.set(message, t.getConstructor().newInstance());
            else if (t.isArray()) field.set(message, oneElement(t.getComponentType()));
        }
    }

    /**
     * Builds a one-element array whose element is off the default, or an empty array when the
     * component type has no rule here.
     */
    static Object oneElement(Class<?> c) throws Exception {
        Object array = Array.newInstance(c, 1);
        // Each numeric element is boxed as the array's own type, 1, 1L, 1f or 1d, before being
        // stored.
        if (c == int.class || c == long.class || c == float.class || c == double.class) Array.set(array, 0, c == int.class ? (Object) 1 : c == long.class ? (Object) 1L : c == float.class ? (Object) 1f : (Object) 1d);
        else if (c == byte.class) Array.setByte(array, 0, (byte) 1);
        else if (c == boolean.class) Array.setBoolean(array, 0, true);
        else if (c == String.class) Array.set(array, 0, "x");
        else if (c == byte[].class) Array.set(array, 0, new byte[] {1});
        else if (MessageNano.class.isAssignableFrom(c)) Array.set(array, 0, c.getConstructor().newInstance());
        else return Array.newInstance(c, 0);
        return array;
    }
}
