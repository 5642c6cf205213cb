package im.dart.boot.spring.service.mybatis.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * The mapper of an entity T.
 */
public interface IDao<T> extends BaseMapper<T> {
}
