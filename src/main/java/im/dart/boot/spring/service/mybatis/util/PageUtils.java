/*
 * Copies a MyBatis-Plus page result into the service's PageData, narrowing the current page number
 * and page size from long to int; a null page gives null.
 */
package im.dart.boot.spring.service.mybatis.util;

import com.baomidou.mybatisplus.core.metadata.IPage;

import im.dart.boot.common.util.Checker;
import im.dart.boot.spring.service.data.PageData;

public class PageUtils {
    public static <T> PageData<T> convert(IPage<T> page) {
        if (Checker.isEmpty(page)) return null;
        PageData<T> data = new PageData<>();
        data.setList(page.getRecords());
        data.setTotal(page.getTotal());
        data.setPage((int) page.getCurrent());
        data.setSize((int) page.getSize());

        return data;
    }
}
