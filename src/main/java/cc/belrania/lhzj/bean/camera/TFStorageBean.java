/*
 * Wraps a string-to-string HashMap: addStorage replaces any value already stored under the same
 * name, and getStorage returns null for a key that was never added.
 */
package cc.belrania.lhzj.bean.camera;

import java.util.HashMap;
import java.util.Map;

public class TFStorageBean {


        /**
         * Created empty for each instance, so every bean keeps its own entries.
         */
        private Map<String,String> storageMap = new HashMap<>();

        /**
         * 添加TF卡容量大小
         * @param storageName
         * @param storageValue
         */
        public void addStorage(String storageName,String storageValue){
                storageMap.put(storageName,storageValue);
        }

        /**
         * 获取TF卡枚举或容量大小
         * key 容量大小
         * @param key
         * @return
         */
        public String getStorage(String key){
                return storageMap.get(key);
        }
}
