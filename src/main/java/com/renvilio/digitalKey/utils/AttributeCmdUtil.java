/*
 * Sends a one-byte command to a BLE device and returns the payload of its reply, either
 * synchronously through readAttribute and readAttributeDW200 or on an AsyncTask whose result goes
 * to a ReadAttributeCallBack on the main thread. Each read clears the shared ResultUtils and
 * writes a hex frame built by Utils to a fixed service and characteristic. It then takes the reply
 * from ResultUtils and checks, in turn, its CRC, the command echoed at byte 2 and the status at
 * byte 3. Only status 0 yields data, and every other outcome returns null. Each async entry point
 * keeps one task of its kind and cancels it when a new request of that kind starts.
 */
package com.renvilio.digitalKey.utils;

import android.os.AsyncTask;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.utils.ByteUtils;

import java.util.Locale;
import java.util.UUID;

public class AttributeCmdUtil {
    /**
     * Holder the reply is taken from. It is fetched once per instance and cleared at the start of
     * every read.
     */
    private final ResultUtils resultUtils;
    /**
     * Latest task started by either readAttributeCommand overload. It is kept only so that the
     * next request or release can cancel it.
     */
    private ReadAttributeAsyncTask readAttributeAsyncTask;
    /**
     * Latest task started by readAttributeCommandDW200. It is cancelled independently of the plain
     * task, so one of each kind can be pending at once.
     */
    private ReadAttributeAsyncTaskDW200 readAttributeAsyncTaskDW200;
    /**
     * Callback for the next task to be constructed. Each task copies this field in its own
     * initializer, so assigning it later does not redirect a task that already exists.
     */
    public ReadAttributeCallBack readAttributeCallBack;

    /**
     * Returns a fresh instance on every call rather than a shared one. Tasks started through one
     * instance therefore cannot be cancelled or released through another.
     */
    public static AttributeCmdUtil getInstance() {
        return new AttributeCmdUtil();
    }

    private AttributeCmdUtil() {
        resultUtils = ResultUtils.getInstance();
    }

    /**
     * Starts an async read with no parameters: null is passed on to readAttribute and from there
     * to Utils.buildCR90. Cancelling the previous task means AsyncTask skips that task's
     * onPostExecute, so the earlier caller gets no result at all, not even null.
     */
    public void readAttributeCommand(String mac, String command, ReadAttributeCallBack callBack) {
        if (readAttributeAsyncTask != null)
            readAttributeAsyncTask.cancel(true);
        // The assignment has to come before the task is constructed, because the task copies
        // readAttributeCallBack in its field initializer. Swapping these two lines would give the
        // new task the previous caller's callback.
        readAttributeCallBack = callBack;
        readAttributeAsyncTask = new ReadAttributeAsyncTask();
        readAttributeAsyncTask.execute(mac, command, null);
    }


    /**
     * DW200 counterpart of readAttributeCommand. It cancels only an earlier DW200 task and leaves
     * a running plain task alone, and pwd travels in the third argument slot to
     * readAttributeDW200.
     */
    public void readAttributeCommandDW200(String mac, String command, String pwd, ReadAttributeCallBack callBack) {
        if (readAttributeAsyncTaskDW200 != null)
            readAttributeAsyncTaskDW200.cancel(true);
        // Each task keeps the callback it was started with, so a plain task still running answers
        // its own caller.
        readAttributeCallBack = callBack;
        readAttributeAsyncTaskDW200 = new ReadAttributeAsyncTaskDW200();
        readAttributeAsyncTaskDW200.execute(mac, command, pwd);
    }

    /**
     * Same as the two-argument overload, except the parameters string reaches Utils.buildCR90
     * instead of null. It shares the plain task slot, so it cancels a read started by either
     * overload.
     */
    public void readAttributeCommand(String mac,String command, String parameters, ReadAttributeCallBack callBack) {
        if (readAttributeAsyncTask != null)
            readAttributeAsyncTask.cancel(true);
        readAttributeCallBack = callBack;
        readAttributeAsyncTask = new ReadAttributeAsyncTask();
        readAttributeAsyncTask.execute(mac, command, parameters);
    }

    /**
     * Blocking read that returns the reply payload, or null for a failed write, an empty reply, a
     * bad CRC, a mismatched command echo, any non-zero status or any exception. The async tasks
     * call it on their background thread.
     */
    public byte[] readAttribute(String mac,String command, String parameters) {
        try {
            // Clearing comes before the write so that the value fetched from resultUtils
            // afterwards is taken after this command went out.
            resultUtils.clear();
            // The frame is a hex string, and hexStr2Bytes turns it into the bytes that are logged
            // by length and then written.
            String frame = Utils.buildCR90(command, parameters);
            LogUtil.i("readAttribute", "command:" + frame);
            Log.e("writeData len", "" + ByteUtils.hexStr2Bytes(frame).length);
            // Writes to the fixed characteristic under the fixed service. A false result stops
            // here with null, before resultUtils is read.
            boolean writeSuccess = BleUtils.writeCharSync(mac,
                    UUID.fromString("00010000-e985-b7e8-b186-e5a49ae5bca6"),
                    UUID.fromString("00010002-e985-b7e8-b186-e5a49ae5bca6"),
                    ByteUtils.hexStr2Bytes(frame));
            if (!writeSuccess) {
                LogUtil.e("readAttribute", "读取属性失败,发送‘写入指令’失败");
                toast("写入指令失败");
                return null;
            }


            byte[] data = resultUtils.get();
            if (data == null || data.length == 0) {
                LogUtil.e("readAttribute", "读取属性失败,读取返回数据为空");
                toast("读取属性失败,读取返回数据为空");
                return null;
            }
            LogUtil.i("readAttribute", "receive data：" + ByteUtils.bytes2HexStr(data));

            // The CRC is checked on the whole reply before any byte in it is interpreted.
            boolean crcValid = Utils.validCrc(data);
            if (!crcValid) {
                LogUtil.i("writeAttribute", "读取属性失败,CRC验证不通过");
                toast("读取属性失败,CRC验证不通过");
                return null;
            }

            // The reply echoes the command at index 2. For example, command "A1" matches a reply
            // byte of 0xA1, because bytes2HexStr output is upper-cased. A caller passing "a1"
            // never matches, though, since only the reply side is upper-cased and equals is
            // case-sensitive.
            byte[] b_cmd = new byte[1];
            System.arraycopy(data, 2, b_cmd, 0, 1);
            if (!command.equals(ByteUtils.bytes2HexStr(b_cmd).toUpperCase(Locale.ROOT))) {
                LogUtil.i("writeAttribute", "写入属性失败,接口对不上,receive cmd:" + ByteUtils.bytes2HexStr(b_cmd).toUpperCase(Locale.ROOT));
                toast("写入属性失败,接口对不上");
                return null;
            }
            // Index 3 holds the device's status code for this command.
            byte[] b_status = new byte[1];
            System.arraycopy(data, 3, b_status, 0, 1);

            // Java bytes are signed, so status bytes from 0x90 to 0xA1 arrive as -112 to -95,
            // which is why those cases are negative. Each non-zero case only logs a message and
            // passes it to toast, then breaks out, and the method ends by returning null.
            switch (b_status[0]) {
                case 0:
                    // Utils.readData is given the whole reply frame, not just the bytes after the
                    // status, and extracts the payload from it.
                    byte[] value = Utils.readData(data);
                    LogUtil.d("readAttribute", "readAttribute successful !!!!!!!!!!!! value：" + new String(value));
                    LogUtil.i("readAttribute", "decryptData data:" + ByteUtils.bytes2HexStr(value));
                    return value;
                case 1:
                    LogUtil.i("writeAttribute", "校验失败");
                    toast("校验失败");
                    break;
                case 2:
                    LogUtil.i("writeAttribute", "分组结束");
                    toast("分组结束");
                    break;
                case 3:
                    LogUtil.i("writeAttribute", "本指令不支持");
                    toast("本指令不支持");
                    break;
                case 4:
                    LogUtil.i("writeAttribute", "Json解析失败");
                    toast("Json解析失败");
                    break;
                case 5:
                    LogUtil.i("writeAttribute", "内存不足");
                    toast("内存不足");
                    break;
                case 6:
                    LogUtil.i("writeAttribute", "密码长度错误");
                    toast("密码长度错误");
                    break;
                case 7:
                    LogUtil.i("writeAttribute", "密码校验错误");
                    toast("密码校验错误");
                    break;
                case 8:
                    LogUtil.i("writeAttribute", "功能未开启");
                    toast("功能未开启");
                    break;
                case 9:
                    LogUtil.i("writeAttribute", "卡号长度越界");
                    toast("卡号长度越界");
                    break;
                case 10:
                    LogUtil.i("writeAttribute", "升级超时失败");
                    toast("升级超时失败");
                    break;
                case 11:
                    LogUtil.i("writeAttribute", "写入文件错误");
                    toast("写入文件错误");
                    break;
                case 12:
                    LogUtil.i("writeAttribute", "包序号错误");
                    toast("包序号错误");
                    break;
                case 13:
                    LogUtil.i("writeAttribute", "不支持的压缩方式");
                    toast("不支持的压缩方式");
                    break;
                case 14:
                    LogUtil.i("writeAttribute", "无效参数");
                    toast("无效参数");
                    break;
                case -112:
                    LogUtil.i("writeAttribute", "失败");
                    toast("失败");
                    break;
                case -111:
                    LogUtil.i("writeAttribute", "外部身份验证不通过");
                    toast("外部身份验证不通过");
                    break;
                case -110:
                    LogUtil.i("writeAttribute", "解压失败");
                    toast("解压失败");
                    break;
                case -109:
                    LogUtil.i("writeAttribute", "flash空间不足");
                    toast("flash空间不足");
                    break;
                case -108:
                    LogUtil.i("writeAttribute", "没有许可证");
                    toast("没有许可证");
                    break;
                case -107:
                    LogUtil.i("writeAttribute", "无效固件");
                    toast("无效固件");
                    break;
                case -106:
                    LogUtil.i("writeAttribute", "内存操作失败");
                    toast("内存操作失败");
                    break;
                case -105:
                    LogUtil.i("writeAttribute", "不符合TLV格式");
                    toast("不符合TLV格式");
                    break;
                case -104:
                    LogUtil.i("writeAttribute", "不支持的TLV的Tag");
                    toast("不支持的TLV的Tag");
                    break;
                case -103:
                    LogUtil.i("writeAttribute", "发生内部错误");
                    toast("发生内部错误");
                    break;
                case -102:
                    LogUtil.i("writeAttribute", "未使用外部身份验证");
                    toast("未使用外部身份验证");
                    break;
                case -101:
                    LogUtil.i("writeAttribute", "密钥丢失");
                    toast("密钥丢失");
                    break;
                case -100:
                    LogUtil.i("writeAttribute", "格式错误");
                    toast("格式错误");
                    break;
                case -99:
                    LogUtil.i("writeAttribute", "SM2私钥错误");
                    toast("SM2私钥错误");
                    break;
                case -98:
                    LogUtil.i("writeAttribute", "SM2私钥错误");
                    toast("SM2私钥错误");
                    break;
                case -97:
                    LogUtil.i("writeAttribute", "解密失败");
                    toast("解密失败");
                    break;
                case -96:
                    LogUtil.i("writeAttribute", "不是SM2的加密数据");
                    toast("不是SM2的加密数据");
                    break;
                case -95:
                    LogUtil.i("writeAttribute", "签入更新程序掩码失败");
                    toast("签入更新程序掩码失败");
                    break;

                default:
                    LogUtil.i("writeAttribute", "未知错误");
                    toast("未知错误");
                    break;
            }
        } catch (Exception e) {
            // Any exception ends up here, including an ArrayIndexOutOfBoundsException from the
            // arraycopy calls when a reply shorter than four bytes passes the CRC check. The
            // method then falls through and returns null.
            LogUtil.e("writeAttribute", "writeAttribute fail!", e);
            toast("写入失败");
        }
        // Reached after any non-zero status or a caught exception, so callers only ever get
        // payload bytes or null.
        return null;
    }


    /**
     * Same flow as readAttribute. The differences are that the frame comes from Utils.buildDW200
     * with the password, and some failure texts differ.
     */
    public byte[] readAttributeDW200(String mac,String command, String pwd) {
        try {
            resultUtils.clear();
            // pwd goes into the frame built here, and the reply is then checked exactly as in
            // readAttribute.
            String frame = Utils.buildDW200(command, pwd);
            LogUtil.i("readAttribute", "command:" + frame);
            Log.e("writeData len", "" + ByteUtils.hexStr2Bytes(frame).length);
            boolean writeSuccess = BleUtils.writeCharSync(mac,
                    UUID.fromString("00010000-e985-b7e8-b186-e5a49ae5bca6"),
                    UUID.fromString("00010002-e985-b7e8-b186-e5a49ae5bca6"),
                    ByteUtils.hexStr2Bytes(frame));
            if (!writeSuccess) {
                LogUtil.e("readAttribute", "读取属性失败,发送‘写入指令’失败");
                toast("读取属性失败,发送‘写入指令’失败");
                return null;
            }


            byte[] data = resultUtils.get();
            if (data == null || data.length == 0) {
                LogUtil.e("readAttribute", "读取属性失败,读取返回数据为空");
                toast("读取属性失败,读取返回数据为空");
                return null;
            }
            LogUtil.i("readAttribute", "receive data：" + ByteUtils.bytes2HexStr(data));

            boolean crcValid = Utils.validCrc(data);
            if (!crcValid) {
                LogUtil.i("writeAttribute", "读取属性失败,CRC验证不通过");
                toast("读取属性失败,CRC验证不通过");
                return null;
            }

            byte[] b_cmd = new byte[1];
            System.arraycopy(data, 2, b_cmd, 0, 1);
            // Same echo rule as in readAttribute: the command string must be upper-case hex to
            // match.
            if (!command.equals(ByteUtils.bytes2HexStr(b_cmd).toUpperCase(Locale.ROOT))) {
                LogUtil.i("writeAttribute", "写入属性失败,接口对不上,receive cmd:" + ByteUtils.bytes2HexStr(b_cmd).toUpperCase(Locale.ROOT));
                toast("写入属性失败,接口对不上,");
                return null;
            }
            byte[] b_status = new byte[1];
            System.arraycopy(data, 3, b_status, 0, 1);

            // Status codes are read with the same signed-byte mapping as in readAttribute, and
            // only 0 returns data.
            switch (b_status[0]) {
                case 0:
                    byte[] value = Utils.readData(data);
                    LogUtil.d("readAttribute", "readAttribute successful !!!!!!!!!!!! value：" + new String(value));
                    LogUtil.i("readAttribute", "decryptData data:" + ByteUtils.bytes2HexStr(value));
                    return value;
                case 1:
                    LogUtil.i("writeAttribute", "校验失败");
                    toast("校验失败");
                    break;
                case 2:
                    LogUtil.i("writeAttribute", "分组结束");
                    toast("分组结束");
                    break;
                case 3:
                    LogUtil.i("writeAttribute", "本指令不支持");
                    toast("本指令不支持");
                    break;
                case 4:
                    LogUtil.i("writeAttribute", "Json解析失败");
                    toast("Json解析失败");
                    break;
                case 5:
                    LogUtil.i("writeAttribute", "内存不足");
                    toast("内存不足");
                    break;
                case 6:
                    LogUtil.i("writeAttribute", "密码长度错误");
                    toast("密码长度错误");
                    break;
                case 7:
                    LogUtil.i("writeAttribute", "密码校验错误");
                    toast("密码校验错误");
                    break;
                case 8:
                    LogUtil.i("writeAttribute", "功能未开启");
                    toast("功能未开启");
                    break;
                case 9:
                    LogUtil.i("writeAttribute", "卡号长度越界");
                    toast("卡号长度越界");
                    break;
                case 10:
                    LogUtil.i("writeAttribute", "升级超时失败");
                    toast("升级超时失败");
                    break;
                case 11:
                    LogUtil.i("writeAttribute", "写入文件错误");
                    toast("写入文件错误");
                    break;
                case 12:
                    LogUtil.i("writeAttribute", "包序号错误");
                    toast("包序号错误");
                    break;
                case 13:
                    LogUtil.i("writeAttribute", "不支持的压缩方式");
                    toast("不支持的压缩方式");
                    break;
                case 14:
                    LogUtil.i("writeAttribute", "无效参数");
                    toast("无效参数");
                    break;
                case -112:
                    LogUtil.i("writeAttribute", "失败");
                    toast("失败");
                    break;
                case -111:
                    LogUtil.i("writeAttribute", "外部身份验证不通过");
                    toast("外部身份验证不通过");
                    break;
                case -110:
                    LogUtil.i("writeAttribute", "解压失败");
                    toast("解压失败");
                    break;
                case -109:
                    LogUtil.i("writeAttribute", "flash空间不足");
                    toast("flash空间不足");
                    break;
                case -108:
                    LogUtil.i("writeAttribute", "没有许可证");
                    toast("没有许可证");
                    break;
                case -107:
                    LogUtil.i("writeAttribute", "无效固件");
                    toast("无效固件");
                    break;
                case -106:
                    LogUtil.i("writeAttribute", "内存操作失败");
                    toast("内存操作失败");
                    break;
                case -105:
                    LogUtil.i("writeAttribute", "不符合TLV格式");
                    toast("不符合TLV格式");
                    break;
                case -104:
                    LogUtil.i("writeAttribute", "不支持的TLV的Tag");
                    toast("不支持的TLV的Tag");
                    break;
                case -103:
                    LogUtil.i("writeAttribute", "发生内部错误");
                    toast("发生内部错误");
                    break;
                case -102:
                    LogUtil.i("writeAttribute", "未使用外部身份验证");
                    toast("未使用外部身份验证");
                    break;
                case -101:
                    LogUtil.i("writeAttribute", "密钥丢失");
                    toast("密钥丢失");
                    break;
                case -100:
                    LogUtil.i("writeAttribute", "格式错误");
                    toast("格式错误");
                    break;
                case -99:
                    LogUtil.i("writeAttribute", "SM2私钥错误");
                    toast("SM2私钥错误");
                    break;
                case -98:
                    LogUtil.i("writeAttribute", "SM2私钥错误");
                    toast("SM2私钥错误");
                    break;
                case -97:
                    LogUtil.i("writeAttribute", "解密失败");
                    toast("解密失败");
                    break;
                case -96:
                    LogUtil.i("writeAttribute", "不是SM2的加密数据");
                    toast("不是SM2的加密数据");
                    break;
                case -95:
                    LogUtil.i("writeAttribute", "签入更新程序掩码失败");
                    toast("签入更新程序掩码失败");
                    break;

                default:
                    LogUtil.i("writeAttribute", "未知错误");
                    toast("未知错误");
                    break;
            }
        } catch (Exception e) {
            LogUtil.e("writeAttribute", "writeAttribute fail!", e);
            toast("writeAttribute fail");
        }
        return null;
    }

    /**
     * Cancels whichever tasks this instance last started. AsyncTask does not run onPostExecute for
     * a cancelled task, so a read still in progress delivers nothing to its callback after this
     * call.
     */
    public void release() {
        if (readAttributeAsyncTask != null)
            readAttributeAsyncTask.cancel(true);
        if (readAttributeAsyncTaskDW200 != null)
            readAttributeAsyncTaskDW200.cancel(true);
    }

    private void toast(String msg) {
    }

    /**
     * Runs readAttribute on a background thread and posts its result to the main thread. Plain
     * execute runs AsyncTask instances one at a time on a shared serial executor, so a plain task
     * and a DW200 task queue behind each other instead of overlapping on resultUtils.
     */
    private final class ReadAttributeAsyncTask extends AsyncTask<String, Void, byte[]> {
        /**
         * Copied from the outer field when the task is constructed. This is why the outer methods
         * assign the callback before creating the task.
         */
        private final ReadAttributeCallBack callBack = readAttributeCallBack;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected byte[] doInBackground(String... strings) {
            // The argument order must match execute: mac, command, parameters. The parameters
            // may be null.
            return readAttribute(strings[0],strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(byte[] value) {
            super.onPostExecute(value);
            // The callback is the one set when this task started.
            if (callBack != null)
                callBack.result(value);
        }
    }
    /**
     * DW200 twin of ReadAttributeAsyncTask. It delegates to readAttributeDW200 and delivers the
     * result the same way.
     */
    private final class ReadAttributeAsyncTaskDW200 extends AsyncTask<String, Void, byte[]> {
        /**
         * Captured at construction like the plain task's callback, so a later
         * readAttributeCommandDW200 cannot redirect this task's result.
         */
        private final ReadAttributeCallBack callBack = readAttributeCallBack;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected byte[] doInBackground(String... strings) {
            // The arguments arrive in execute order: mac, command, pwd.
            return readAttributeDW200(strings[0],strings[1], strings[2]);
        }

        @Override
        protected void onPostExecute(byte[] value) {
            super.onPostExecute(value);
            // The callback is null when the caller passed null. A null value here means the read
            // failed, not that the callback is missing.
            if (callBack != null)
                callBack.result(value);
        }
    }

    /**
     * Receives the reply payload, or null for any failure, on the main thread through
     * onPostExecute. It is not called for a task that was cancelled before it finished.
     */
    public interface ReadAttributeCallBack {
        void result(byte[] value);
    }


}
