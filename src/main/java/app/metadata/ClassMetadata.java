/*
 * Describes a class's subscriber methods and links to its parent class's metadata.
 */
package app.metadata;

import org.greenrobot.eventbus.SubscriberMethod;

public interface ClassMetadata {
    //获指定类的方法集合
    SubscriberMethod[] getMethods();

    //获取父类的元数据
    ClassMetadata getSuperMetadata();

    Class<?> getTargetClass();
}
