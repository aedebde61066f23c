/*
 * Converts a JSON array of objects with id and name into a List<Category> and delivers it to the
 * listener. The list keeps the array order and is empty when the array is empty.
 */
package com.valmeto.mike.micourse.school.parser;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.school.Category;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学科列表解析器
 */
public final class CategoryListParser implements Listener {
    /**
     * The response must be a JSONArray for the cast to succeed.
     */
    @Override
    public void onResponse(Object json) {
        // 获得学科列表json对象
        JSONArray categoryListJson = (JSONArray) json;

        // 解析学科列表并返给listener
        listener.onResponse(parse(categoryListJson));
    }

    /**
     * 将学科json数组解析为学科列表
     * 
     * @param json 学科json数组
     * @return 学科列表
     */
    private static List<Category> parse(JSONArray json) {
        // 声明学科列表
        List<Category> schools = new ArrayList<Category>(json.length());

        for (int i = 0; i < json.length(); i++) {
            Category category = new Category();

            // optJSONObject returns null for an element that is not an object, so every element is
            // expected to be a JSON object.
            JSONObject categoryJson = json.optJSONObject(i);
            // A missing id reads as 0 and a missing name as an empty string, so a sparse entry
            // still yields a Category.
            category.id = categoryJson.optInt("id");
            category.name = categoryJson.optString("name");

            schools.add(category);
        }

        // 返回学科列表
        return schools;
    }

    /**
     * 构造学科列表解析器
     * 
     * @param listener 学科列表监听器
     */
    public CategoryListParser(Listener<List<Category>> listener) {
        this.listener = listener;
    }

    /**
     * 学科列表监听器
     */
    private Listener<List<Category>> listener;
}
