/*
 * Adds creation-time counts to the generic MyBatis-Plus service for entities extending BaseEntity.
 * Each count builds a lambda query wrapper on the entity class and passes it to the inherited
 * dao's selectCount. countDay matches the createday value exactly, while count bounds the created
 * value on both ends.
 */
package im.dart.boot.spring.service.mybatis.service;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;

import im.dart.boot.common.constant.DartCode;
import im.dart.boot.spring.service.entity.BaseEntity;
import im.dart.boot.spring.service.itfc.IBaseService;
import im.dart.boot.spring.service.mybatis.dao.IDao;

import java.io.Serializable;

public abstract class IBaseServiceImpl<ID extends Serializable, T extends BaseEntity, D extends IDao<T>>
        extends IServiceImpl<ID, T, D>
        implements IBaseService<ID, T> {

    @Override
    public long countDay(long day) {
        LambdaQueryWrapper<T> q = Wrappers.lambdaQuery(getEntityClass())
                .eq(BaseEntity::getCreateday, day);
        return dao.selectCount(q);
    }

    @Override
    public long count(long start, long end) {
        // Both bounds are inclusive: with start 100 and end 200, rows created at 100 and at 200
        // are both counted.
        LambdaQueryWrapper<T> q = Wrappers.lambdaQuery(getEntityClass())
                .ge(BaseEntity::getCreated, start)
                .le(BaseEntity::getCreated, end);
        return dao.selectCount(q);
    }

    @Override
    public boolean existsById(ID id) {
        throw DartCode.NOT_IMPLEMENTED.exception("Can not found any id field name");
    }
}
