/*
 * Implements the generic CRUD and paging service contract on top of MyBatis-Plus, sending every
 * database call to the injected mapper held in dao. Write and lookup methods check empty input
 * with Checker before reaching the mapper. Every paging variant ends in findByPage(page, size,
 * query), which runs selectPage and converts the result with PageUtils.convert. The entity-example
 * and request variants build a QueryWrapper by reflecting over non-empty field values, adding LIKE
 * for strings and equality otherwise, and the request variant also appends ordering.
 */
package im.dart.boot.spring.service.mybatis.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import im.dart.boot.common.constant.DartCode;
import im.dart.boot.common.data.Base;
import im.dart.boot.common.util.Checker;
import im.dart.boot.common.util.Convert;
import im.dart.boot.common.util.ReflectUtils;
import im.dart.boot.spring.service.data.PageData;
import im.dart.boot.spring.service.data.ReqPageData;
import im.dart.boot.spring.service.itfc.IService;
import im.dart.boot.spring.service.mybatis.util.PageUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Pageable;

public abstract class IServiceImpl<ID extends Serializable, T extends Base, D extends BaseMapper<T>>
        extends ServiceImpl<D, T>
        implements IService<ID, T> {

    /**
     * Mapper injected by Spring by its generic type and shared with subclasses, which use it for
     * their own queries.
     */
    @Autowired
    protected D dao;

    @Override
    public boolean save(T data) {
        // Returns true only when insert reports at least one affected row; empty input never
        // reaches the mapper.
        if (Checker.isEmpty(data)) return false;
        int res = dao.insert(data);
        return res > 0;
    }

    @Override
    public Collection<T> save(Collection<T> data) {
        // Empty input yields null, not an empty list; otherwise rows are inserted one at a time
        // and only those whose insert affected a row are returned, so the result can be shorter
        // than the input.
        if (Checker.isEmpty(data)) return null;
        List<T> res = new ArrayList<>(data.size());
        for (T d : data) {
            if (dao.insert(d) > 0) res.add(d);
        }

        return res;
    }

    /**
     * 修改数据实体
     *
     * @param entity 实体
     * @return 修改后的实体
     */
    @Override
    public T update(T entity) {
        // The return value of updateById is ignored, so the same instance is returned whether or
        // not any row changed.
        this.dao.updateById(entity);
        return entity;
    }

    /**
     * 修改实体字段数据
     *
     * @param id    实体ID
     * @param field 字段名
     * @param value 字段值
     * @return 修改后的实体
     */
    @Override
    public T updateField(ID id, String field, Object value) {
        if (Checker.isEmpty(id) || Checker.isEmpty(field)) return null;
        // Loads the current row, sets the named field by reflection, and writes back only if the
        // field was set; the loaded entity is returned either way.
        T data = dao.selectById(id);
        boolean res = ReflectUtils.setFieldValue(data, field, value);
        if (res) this.dao.updateById(data);
        return data;
    }

    /**
     * 删除实体数据
     *
     * @param id id
     */
    @Override
    public void deleteById(ID id) {
        if (Checker.isEmpty(id)) return;
        this.dao.deleteById(id);
    }

    /**
     * 删除实体数据
     *
     * @param ids ids
     */
    @Override
    public void deleteByIds(Iterable<ID> ids) {
        if (Checker.isEmpty(ids)) return;
        this.dao.deleteBatchIds(Convert.to(ids));
    }

    /**
     * <p>判断数据库中是否存在该对象id</p>
     *
     * @param id 主键
     * @return 是否存在
     */
    @Override
    public boolean existsById(ID id) {
        // 需要在子类重写该方法
        throw DartCode.NOT_IMPLEMENTED.exception("Can not found any id field name");
    }

    /**
     * <p>根据id查询</p>
     *
     * @param id 主键id
     * @return 记录
     */
    @Override
    public T findById(ID id) {
        return dao.selectById(id);
    }

    /**
     * <p>根据id查询记录</p>
     *
     * @param ids 主键
     * @return 记录
     */
    @Override
    public List<T> findByIds(Iterable<ID> ids) {
        // Empty or null ids give a fresh empty list without querying.
        if (Checker.isEmpty(ids)) return new ArrayList<>();
        return this.dao.selectBatchIds(Convert.to(ids));
    }

    /**
     * <p>查询全部记录</p>
     *
     * @return 记录列表
     */
    @Override
    public List<T> findAll() {
        // The empty wrapper adds no conditions, so this loads every row of the table.
        return dao.selectList(Wrappers.emptyWrapper());
    }

    /**
     * <p>统计全部记录数</p>
     *
     * @return 总记录数
     */
    @Override
    public long countAll() {
        return dao.selectCount(Wrappers.emptyWrapper());
    }

    /**
     * <p>根据Wrapper条件查询列表page</p>
     *
     * @param page  分页参数
     * @param size  分页参数
     * @param query sql条件
     * @return 分页查询返回结果
     */
    @Override
    public PageData<T> findByPage(int page, int size, QueryWrapper<T> query) {
        // page is the 1-based page number and size the rows per page; selectPage fills the records
        // and total on the returned page.
        IPage<T> p = new Page<T>(page, size);
        IPage<T> pds = this.dao.selectPage(p, query);
        return PageUtils.convert(pds);
    }

    /**
     * <p>根据Wrapper条件查询列表page</p>
     *
     * @param page 分页参数
     * @param size 分页参数
     * @return 分页查询返回结果
     */
    @Override
    public PageData<T> findByPage(int page, int size) {
        return this.findByPage(page, size, Wrappers.emptyWrapper());
    }

    /**
     * 分页查询
     *
     * @param pageable 分页参数
     * @return 分页查询返回结果
     */
    @Override
    public PageData<T> findByPage(Pageable pageable) {
        // Pageable page numbers are 0-based while Page is 1-based.
        return this.findByPage(pageable.getPageNumber() + 1, pageable.getPageSize(), Wrappers.emptyWrapper());
    }

    /**
     * 分页查询
     *
     * @param page  分页参数
     * @param size  分页参数
     * @param param 元素查询
     * @return 分页查询返回结果
     */
    @Override
    public PageData<T> findByPage(int page, int size, T param) {
        // A null or empty example, or one with no reflected fields, falls back to an unfiltered
        // page.
        if (Checker.isEmpty(param)) return this.findByPage(page, size);
        List<Field> fields = ReflectUtils.fetchFields(param.getClass());
        if (Checker.isEmpty(fields)) return this.findByPage(page, size);
        QueryWrapper<T> query = Wrappers.query();
        for (Field field : fields) {
            // 如果为空 那么跳过不处理
            Object value = ReflectUtils.fetchValue(param, field);
            // Each non-empty value becomes a condition named after the Java field: for a param
            // with name "ab" and age 3 this adds name LIKE '%ab%' AND age = 3. Field names are
            // used as column names as they stand.
            if (Checker.isNotEmpty(value)) {
                if (Checker.isStringType(value)) {
                    String val = Convert.toStr(value);
                    if (Checker.isNotEmpty(val)) query.like(field.getName(), val);
                } else query.eq(field.getName(), value);
            }
        }

        return this.findByPage(page, size, query);
    }

    /**
     * 分页查询
     *
     * @param req 分页查询请求模型
     * @return 分页查询返回结果
     */
    @Override
    public PageData<T> findByPage(ReqPageData<T> req) {
        int page = req.getPage();
        int size = req.getSize();
        T param = req.getParam();

        LinkedHashSet<ReqPageData.Sort> sorts = req.getSorts();

        // 附加条件为空 直接查询全部
        if (Checker.isEmpty(param) && Checker.isEmpty(sorts))
            return findByPage(page, size);

        QueryWrapper<T> query = Wrappers.query();

        //附加排序
        if (Checker.isNotEmpty(sorts)) {
            List<Field> entityFields = ReflectUtils.fetchFields(getEntityClass());
            for (ReqPageData.Sort sort : sorts) {
                // Sorts whose name is not a declared field of the entity class are dropped, so
                // only field names reach orderBy; the remaining sorts are applied in the set's
                // insertion order.
                if (!isEntityField(entityFields, sort.getFiled())) continue;
                if (sort.isAsc()) query.orderByAsc(sort.getFiled());
                else query.orderByDesc(sort.getFiled());
            }
        }

        // 条件过滤 (只有排序时没有查询参数)
        List<Field> fields = Checker.isEmpty(param) ? null : ReflectUtils.fetchFields(param.getClass());
        // Filtering repeats the example-matching rules of the entity variant and adds to the same
        // wrapper that already carries the ordering.
        if (Checker.isNotEmpty(fields)) {
            for (Field field : fields) {
                // 如果为空 那么跳过不处理
                Object value = ReflectUtils.fetchValue(param, field);
                if (Checker.isNotEmpty(value)) {
                    if (Checker.isStringType(value)) {
                        String val = Convert.toStr(value);
                        if (Checker.isNotEmpty(val)) query.like(field.getName(), val);
                    } else query.eq(field.getName(), value);
                }
            }

        }

        return this.findByPage(page, size, query);
    }

    /**
     * Exact, case-sensitive match of name against the field names; null or empty inputs give
     * false.
     */
    private static boolean isEntityField(List<Field> fields, String name) {
        if (Checker.isEmpty(fields) || Checker.isEmpty(name)) return false;
        for (Field field : fields) {
            if (field.getName().equals(name)) return true;
        }
        return false;
    }

}
