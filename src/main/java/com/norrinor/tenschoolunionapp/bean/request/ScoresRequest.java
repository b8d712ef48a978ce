package com.norrinor.tenschoolunionapp.bean.request;

//学期成绩请求参数实体
public class ScoresRequest {
}
