/*
 * Request whose data field is one JSON object; fastjson parses it into the stored class, which is
 * kept because T is erased at runtime.
 */
package com.pritaren.youyou.vote.http;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.RequestMethod;

public class EntityRequest<T> extends AbstractRequest<T>{
    private Class<T> aClazz;
    public  EntityRequest(String url, RequestMethod requestMethod,Class<T> clazz) {
        super(url, requestMethod);
        this.aClazz = clazz;
    }

    @Override
    protected T getResult(String result) throws Exception {
        return JSON.parseObject(result,aClazz);
    }
}
