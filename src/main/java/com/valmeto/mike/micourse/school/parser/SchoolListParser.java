/*
 * Converts a JSON array of objects with id and name into a List<School> and delivers it to the
 * listener. The list keeps the array order and is empty when the array is empty.
 */
package com.valmeto.mike.micourse.school.parser;

import com.android.volley.Response.Listener;
import com.valmeto.mike.micourse.school.School;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 大学列表解析器
 */
public final class SchoolListParser implements Listener {
    /**
     * The response must be a JSONArray for the cast to succeed.
     */
    @Override
    public void onResponse(Object json) {
        // 获得大学列表json对象
        JSONArray schoolListJson = (JSONArray) json;

        // 解析大学列表并返给listener
        listener.onResponse(parse(schoolListJson));
    }

    /**
     * 将大学json数组解析为大学列表
     * 
     * @param json 大学json数组
     * @return 大学列表
     */
    private static List<School> parse(JSONArray json) {
        // 声明大学列表
        List<School> schools = new ArrayList<School>(json.length());

        for (int i = 0; i < json.length(); i++) {
            School school = new School();

            // optJSONObject returns null for an element that is not an object, so every element is
            // expected to be a JSON object.
            JSONObject schoolJson = json.optJSONObject(i);
            // A missing id reads as 0 and a missing name as an empty string, so a sparse entry
            // still yields a School.
            school.id = schoolJson.optInt("id");
            school.name = schoolJson.optString("name");

            schools.add(school);
        }

        // 返回大学列表
        return schools;
    }

    /**
     * 构造大学列表解析器
     * 
     * @param listener 大学列表监听器
     */
    public SchoolListParser(Listener<List<School>> listener) {
        this.listener = listener;
    }

    /**
     * 大学列表监听器
     */
    private Listener<List<School>> listener;
}
