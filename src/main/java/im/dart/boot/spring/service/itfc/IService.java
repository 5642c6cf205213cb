/*
 * Declares what an entity service offers: saving, updating, deleting, lookups by id, counts and
 * four ways to ask for a page.
 */
package im.dart.boot.spring.service.itfc;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import im.dart.boot.spring.service.data.PageData;
import im.dart.boot.spring.service.data.ReqPageData;

import java.util.Collection;
import java.util.List;

import org.springframework.data.domain.Pageable;

/**
 * CRUD and paging of entities T with ids ID.
 */
public interface IService<ID, T> {
    boolean save(T data);

    Collection<T> save(Collection<T> data);

    T update(T entity);

    /**
     * The tests expect the reloaded entity back, unchanged when the field is unknown and null when
     * no row has the id.
     */
    T updateField(ID id, String field, Object value);

    void deleteById(ID id);

    void deleteByIds(Iterable<ID> ids);

    boolean existsById(ID id);

    T findById(ID id);

    List<T> findByIds(Iterable<ID> ids);

    List<T> findAll();

    long countAll();

    PageData<T> findByPage(int page, int size, QueryWrapper<T> query);

    PageData<T> findByPage(int page, int size);

    /**
     * A Pageable counts pages from zero, so PageRequest.of(1, 2) matches findByPage(2, 2).
     */
    PageData<T> findByPage(Pageable pageable);

    PageData<T> findByPage(int page, int size, T param);

    PageData<T> findByPage(ReqPageData<T> req);
}
