/*
 * Declares what a paged list source exposes: the loaded items, the page size, the start indexes of
 * the next and previous pages, the total count, whether more remains, a route and a page-jumper
 * flag.
 */
package icu.bestie.mage.base.page

import java.util.ArrayList

/**
 * 分页 数据源 接口
 */
public interface PageDataSource<T> {

    /**
     * 返回已加载数据
     */
    public fun list(): ArrayList<T>

    public fun realTimeList(): ArrayList<T>

    /**
     * 返回分页大小
     */
    public fun pageSize(): Int

    /**
     * 返回唯一的路由
     */
    public fun nextRoute(): String?

    /**
     * 返回下一页的开始索引
     */
    public fun nextStart(): Int

    /**
     * 返回上一页的开始索引
     */
    public fun prevStart(): Int

    /**
     * 返回列表总数目
     */
    public fun totalNum(): Int

    /**
     *是否还有更多
     */
    public fun hasMore(): Boolean

    public fun pageJumperEnable(): Boolean
}
