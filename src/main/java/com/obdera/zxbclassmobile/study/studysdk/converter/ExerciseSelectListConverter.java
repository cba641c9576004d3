/*
 * Lets greenDAO keep a list of ExerciseSelectEntity options in one TEXT column, writing it as
 * fastjson array text and parsing it back on read.
 */
package com.obdera.zxbclassmobile.study.studysdk.converter;

import com.alibaba.fastjson.JSON;
import com.obdera.zxbclassmobile.study.studysdk.entites.ExerciseSelectEntity;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 功能：选项列表与JSON字符串的数据库转换
 */
public class ExerciseSelectListConverter implements PropertyConverter<List<ExerciseSelectEntity>, String> {

    @Override
    public List<ExerciseSelectEntity> convertToEntityProperty(String databaseValue) {
        return parseList(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(List<ExerciseSelectEntity> entityProperty) {
        return toJson(entityProperty);
    }

    /**
     * The DAO calls parseList and toJson directly, not the interface methods; for example two
     * options become a JSON array of two objects, and "[]" parses back to an empty list.
     */
    public List<ExerciseSelectEntity> parseList(String list){
        return JSON.parseArray(list, ExerciseSelectEntity.class);
    }

    public String toJson(List<ExerciseSelectEntity> list){
        return JSON.toJSONString(list);
    }
}
