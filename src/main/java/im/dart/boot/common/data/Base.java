package im.dart.boot.common.data;

import java.io.Serializable;

/**
 * The base of every entity.
 */
public class Base implements Serializable {
}
