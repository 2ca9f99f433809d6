/*
 * Response wrapper extending ResBase whose JSON "list" array Gson parses into a list of
 * RecommendGoodData items.
 */
package com.zalderix.driver2.home.bean;

import com.zalderix.logistics_driver.entity.ResBase;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GoodTypeData extends ResBase {

    @SerializedName("list")
    private List<RecommendGoodData> datas;

    public List<RecommendGoodData> getDatas() {
        return datas;
    }

    public void setDatas(List<RecommendGoodData> datas) {
        this.datas = datas;
    }

}
