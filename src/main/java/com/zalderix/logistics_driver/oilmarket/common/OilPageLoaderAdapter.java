/*
 * Base for list adapters fed by OilPageDataLoader. After a page loads, the loader calls preSuccess
 * and then success with page number, size, total and items; on errors other than
 * NullPointerException, it calls fail.
 */
package com.zalderix.logistics_driver.oilmarket.common;

import java.util.List;

import kale.adapter.CommonRcvAdapter;

public abstract class OilPageLoaderAdapter<T> extends CommonRcvAdapter<T> {
	public OilPageLoaderAdapter(List<T> dataList) {
		super(dataList);
	}

	/**
	 * 对封装的数据的预处理
	 */
	public abstract void preSuccess(int pageNo, int pageSize, int total, List<T> textList);

	/**
	 * 数据请求成功以后的页面操作
	 */
	public abstract void success(int pageNo, int pageSize, int total, List<T> textList);

	/**
	 * 数据请求发生的异常的处理
	 */
	public abstract void fail(int pageNo, Throwable throwable);
}
