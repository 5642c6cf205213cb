/*
 * Binds the generic service to Long ids, Item and ItemDao as an injectable bean.
 */
package im.dart.boot.spring.service.mybatis.example;

import im.dart.boot.spring.service.mybatis.service.IBaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class ItemService extends IBaseServiceImpl<Long, Item, ItemDao> {
}
