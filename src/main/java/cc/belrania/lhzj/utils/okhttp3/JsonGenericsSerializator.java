package cc.belrania.lhzj.utils.okhttp3;

import cc.belrania.lhzj.utils.okhttp3.callback.IGenericsSerializator;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns a JSON answer into the callback's bean with Gson, which fills the beans' private fields
 * directly (the camera beans have getters only).
 */
public class JsonGenericsSerializator implements IGenericsSerializator {

    private final Gson gson = new Gson();

    @Override
    public <T> T transform(String response, Type type) {
        return gson.fromJson(response, type);
    }
}
