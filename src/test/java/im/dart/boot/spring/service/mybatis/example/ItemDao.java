/*
 * @Mapper registers this Item mapper; its SQL comes from BaseMapper through IDao.
 */
package im.dart.boot.spring.service.mybatis.example;

import im.dart.boot.spring.service.mybatis.dao.IDao;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ItemDao extends IDao<Item> {
}
