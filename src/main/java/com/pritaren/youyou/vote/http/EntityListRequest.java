/*
 * Request whose data field is a JSON array; fastjson parses it into a List of the element class
 * passed in, which is stored because T is erased at runtime.
 */
package com.pritaren.youyou.vote.http;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

public class EntityListRequest<T> extends AbstractRequest<List<T>>{
    private Class<T> aClazz;
    public EntityListRequest(String url, RequestMethod requestMethod,Class<T> clazz) {
        super(url, requestMethod);
        this.aClazz = clazz;
    }

    @Override
    protected  List<T> getResult(String result) throws Exception {
        return JSON.parseArray(result,aClazz);
    }
}
