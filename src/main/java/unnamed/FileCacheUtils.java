/*
 * Helpers for a small text file store in the app's private files area. Write and read go through
 * Context.openFileOutput and openFileInput by file name, and getCacheDir builds a directory under
 * the package's files path. Both catch their own exceptions, log them, and report failure as false
 * or an empty string; appendJsonToFile relies on that to decide whether rewriting a file is
 * allowed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class FileCacheUtils {

    /**
     * 获取content内的share
     */
    public static JSONObject getShareObject(JSONObject jsonObject) {
        // A null input yields an empty object, a missing content object also yields an empty
        // object, but content without share yields null from optJSONObject.
        if(jsonObject == null ) {
            return new JSONObject();
        }

        JSONObject contentObject = jsonObject.optJSONObject("content");
        return contentObject != null ? contentObject.optJSONObject("share") : new JSONObject();
    }

    public static boolean writeStringToFile(String writeStr, File file){
        BufferedWriter writer = null;

        try {
            // Only file.getName() is used, so any directory in the File is ignored; MODE_PRIVATE
            // replaces the file's contents rather than appending.
            FileOutputStream fos = AppUtils.getAppContext().openFileOutput(file.getName(), Context.MODE_PRIVATE);

            OutputStreamWriter stream = new OutputStreamWriter(fos);
            writer = new BufferedWriter(stream);
            writer.write(writeStr);
        } catch (Exception e) {
            ErrorLogger.logError(GenderConstants.Messages.IO_ERROR, e);
            return  false;
        }finally {
            // writer stays null if opening failed; closing flushes the buffered text, and a
            // failure there is only logged.
            if(writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    ErrorLogger.logError(GenderConstants.Messages.CLOSE_ERROR,e);
                }
            }
        }

        return true;
    }

    public static boolean deleteFile(File file){
        return file.delete();
    }

    /**
     * 获取缓存目录所在的文件夹名称
     */
    public static String getCacheDirName(){
        return "dpluscache";
    }

    /**
     * Returns null when there is no app context, no package name, or the directory cannot be
     * created; otherwise it returns the existing or new directory, e.g.
     * /data/data/<package>/files/<fileName>.
     */
    public static File getCacheDir(String fileName){
        if(AppUtils.getAppContext() != null){

            String packageName = AppUtils.getAppContext().getPackageName();

            String packagePath = "";
            if(!TextUtils.isEmpty(packageName)){
                packagePath = File.separator+"data"+File.separator+"data"+File.separator+packageName+File.separator+"files"+File.separator+fileName;
            }else {
                return null;
            }

            if(!TextUtils.isEmpty(packagePath)){
                File dir = new File(packagePath);
                //判断文件目录是否存在
                if (!dir.exists()){
                    if(dir.mkdirs()){
                        return dir;
                    }else {
                        return null;
                    }
                }

                return dir;
            }else {
                return null;
            }

        }

        return null;
    }

    public static String readStringFromFile(File file){
        // A missing file reads as an empty string, the same result as a read error.
        if (!file.exists()){
            return "";
        }

        StringBuilder builder = new StringBuilder();

        BufferedReader br = null;
        String tempString = "";

        try {
            FileInputStream fis = AppUtils.getAppContext().openFileInput(file.getName());

            InputStreamReader streamReader = new InputStreamReader(fis);
            br = new BufferedReader(streamReader);

            // readLine strips line terminators, so multi-line content comes back joined into one
            // line.
            while ((tempString = br.readLine()) != null) {
                builder.append(tempString);
            }
        } catch (Exception e) {
            ErrorLogger.logError(GenderConstants.Messages.IO_ERROR,e);
            return "";
        }finally {
            if(br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    ErrorLogger.logError(GenderConstants.Messages.IO_ERROR,e);
                }
            }
        }

        return builder.toString();
    }

    /**
     * 向文件追加内容
     * @param jsonObject
     * @param file
     * @return
     * @throws JSONException
     * @throws IOException
     */
    public static boolean appendJsonToFile(JSONObject jsonObject,File file) throws JSONException, IOException {
        if(file.exists()){
            String fileContent = readStringFromFile(file);
            // Empty text from a non-empty file means the read failed, so returning false keeps the
            // existing data from being overwritten by the new object alone.
            if (TextUtils.isEmpty(fileContent) && file.length() > 0) {
                return false;
            }


            // Objects are joined by a comma with no brackets, e.g. {"a":1} then {"b":2} gives
            // {"a":1},{"b":2}; an existing empty file gives a leading comma.
            String appendJson = fileContent+"," +jsonObject;
            return writeStringToFile(appendJson,file);
        }else {
            file.createNewFile();
            return writeStringToFile(jsonObject.toString(),file);
        }
    }
}
