package cn.com.heaton.blelibrary.ble;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Not part of the Android-BLE library: the door lock that the {@link Ble} stand-in talks to, a
 * plain stand-in peripheral written from the frames the app sends and the replies it checks.
 * <p>
 * A test or the start command puts locks in range:
 * <pre>
 * StubLock lock = StubLock.place("C8:47:8C:00:00:01"); // scans find it, connect works
 * lock.setRefuseAuth(true);   // every 08 is refused (status 0x91)
 * lock.setBadCrc(true);       // every reply carries a wrong CRC
 * lock.getOpenCount();        // how often a 0F opened the door
 * StubLock.remove(mac);       // out of range: a connection to it drops
 * StubLock.removeAll();
 * </pre>
 * GATT: service 00010000-e985-b7e8-b186-e5a49ae5bca6 with characteristics 00010001 (read,
 * write) and 00010002 (read, write, notify; descriptor 00002902). A value written is kept and
 * read back. Each frame written to either characteristic is answered with a reply frame,
 * notified on 00010002.
 * <p>
 * Frames, in bytes; the CRC is CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF) of every byte
 * before it, high byte first:
 * <pre>
 * request  A5 LEN CMD DATA[LEN] CRC CRC
 * reply    A5 LEN CMD STATUS DATA[LEN] CRC CRC
 * </pre>
 * Commands:
 * <ul>
 * <li>07: status 00 with 16 fresh random bytes.</li>
 * <li>08: DATA must be the last random number encrypted with the lock key (AES-128/ECB, no
 * padding): status 00, else 0x91. Either way the random number is used up.</li>
 * <li>0F: status 00, and the door opens, only after a successful 08 on this connection; 0x9A
 * before.</li>
 * <li>Any other command: 03. A frame with a wrong head, length or CRC: 01.</li>
 * </ul>
 */
public class StubLock {

    static final UUID SERVICE = UUID.fromString("00010000-e985-b7e8-b186-e5a49ae5bca6");
    static final UUID CHA_NOTIFY = UUID.fromString("00010002-e985-b7e8-b186-e5a49ae5bca6");
    private static final UUID CHA_WRITE = UUID.fromString("00010001-e985-b7e8-b186-e5a49ae5bca6");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final int RSSI = -60;
    private static final byte HEAD = (byte) 0xA5;
    /**
     * The key the lock is provisioned with; the app holds the same one (Utils.buildDW200).
     */
    private static final byte[] KEY = ByteUtils.hexStr2Bytes("3C8E51D207A96BF419C0752EB3489D61");

    private static final Map<String, StubLock> IN_RANGE = new LinkedHashMap<>();

    final String mac;
    final String name = "DoorLock";
    /**
     * Characteristic UUID, or "characteristic/descriptor" UUIDs, to value.
     */
    private final Map<String, byte[]> values = new HashMap<>();
    private final SecureRandom secureRandom = new SecureRandom();
    private byte[] random;
    private boolean authenticated;
    private boolean refuseAuth;
    private boolean badCrc;
    private int openCount;

    private StubLock(String mac) {
        this.mac = mac;
        values.put(CHA_WRITE.toString(), new byte[0]);
        values.put(CHA_NOTIFY.toString(), new byte[0]);
        values.put(CHA_NOTIFY + "/" + CCCD, new byte[]{0, 0});
    }

    /**
     * Puts a new lock with this address in range, in place of any lock that had it.
     */
    public static StubLock place(String mac) {
        remove(mac);
        StubLock lock = new StubLock(mac);
        synchronized (IN_RANGE) {
            IN_RANGE.put(mac, lock);
        }
        Ble.getInstance().found(lock);
        return lock;
    }

    public static void remove(String mac) {
        synchronized (IN_RANGE) {
            if (IN_RANGE.remove(mac) == null) {
                return;
            }
        }
        Ble.getInstance().lost(mac);
    }

    public static void removeAll() {
        List<String> macs;
        synchronized (IN_RANGE) {
            macs = new ArrayList<>(IN_RANGE.keySet());
        }
        for (String mac : macs) {
            remove(mac);
        }
    }

    static StubLock find(String mac) {
        synchronized (IN_RANGE) {
            return IN_RANGE.get(mac);
        }
    }

    static List<StubLock> inRange() {
        synchronized (IN_RANGE) {
            return new ArrayList<>(IN_RANGE.values());
        }
    }

    public synchronized void setRefuseAuth(boolean refuseAuth) {
        this.refuseAuth = refuseAuth;
    }

    public synchronized void setBadCrc(boolean badCrc) {
        this.badCrc = badCrc;
    }

    public synchronized int getOpenCount() {
        return openCount;
    }

    /**
     * Advertising data: flags and the complete local name.
     */
    byte[] scanRecord() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[5 + nameBytes.length];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (nameBytes.length + 1);
        record[4] = 0x09;
        System.arraycopy(nameBytes, 0, record, 5, nameBytes.length);
        return record;
    }

    /**
     * A new connection starts without a random number or authentication.
     */
    synchronized void connected() {
        random = null;
        authenticated = false;
    }

    /**
     * Writes a characteristic of the lock's service: returns the reply frame to the written frame
     * (also kept as the notify characteristic's value), or null when there is no such
     * characteristic.
     */
    synchronized byte[] write(UUID service, UUID characteristic, byte[] value) {
        if (!SERVICE.equals(service) || !values.containsKey(characteristic.toString())) {
            return null;
        }
        values.put(characteristic.toString(), value);
        byte[] reply = answer(value);
        values.put(CHA_NOTIFY.toString(), reply);
        return reply;
    }

    synchronized boolean writeDescriptor(UUID service, String attribute, byte[] value) {
        if (!SERVICE.equals(service) || !values.containsKey(attribute)) {
            return false;
        }
        values.put(attribute, value);
        return true;
    }

    /**
     * The value of a characteristic or descriptor, null when there is none.
     */
    synchronized byte[] read(UUID service, String attribute) {
        return SERVICE.equals(service) ? values.get(attribute) : null;
    }

    private byte[] answer(byte[] frame) {
        int length = frame.length;
        byte command = length > 2 ? frame[2] : 0;
        if (length < 5 || frame[0] != HEAD || (frame[1] & 0xFF) != length - 5
                || crc16(frame, length - 2) != ((frame[length - 2] & 0xFF) << 8 | (frame[length - 1] & 0xFF))) {
            return reply(command, 0x01, new byte[0]);
        }
        byte[] data = Arrays.copyOfRange(frame, 3, length - 2);
        switch (command) {
            case 0x07:
                random = new byte[16];
                secureRandom.nextBytes(random);
                return reply(command, 0x00, random);
            case 0x08:
                authenticated = !refuseAuth && random != null && Arrays.equals(data, encrypt(random));
                random = null;
                return reply(command, authenticated ? 0x00 : 0x91, new byte[0]);
            case 0x0F:
                if (authenticated) {
                    openCount++;
                }
                return reply(command, authenticated ? 0x00 : 0x9A, new byte[0]);
            default:
                return reply(command, 0x03, new byte[0]);
        }
    }

    private byte[] reply(byte command, int status, byte[] data) {
        byte[] frame = new byte[data.length + 6];
        frame[0] = HEAD;
        frame[1] = (byte) data.length;
        frame[2] = command;
        frame[3] = (byte) status;
        System.arraycopy(data, 0, frame, 4, data.length);
        int crc = crc16(frame, frame.length - 2);
        if (badCrc) {
            crc ^= 0xFFFF;
        }
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    private static byte[] encrypt(byte[] value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(value);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int crc16(byte[] bytes, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1 ^ 0x1021) & 0xFFFF : crc << 1 & 0xFFFF;
            }
        }
        return crc;
    }
}
