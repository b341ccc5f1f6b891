// Stand-in for Minecraft's World (net.minecraft.world.World): a client or server side and its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1924, class_4538 {
    /** random */
    public final class_5819 field_9229 = new Random()::nextFloat;
    private final boolean isClient;
    private final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    @Override
    public boolean method_8608() {
        return isClient;
    }

    public boolean spawnEntity(class_1297 entity) {
        return entities.add(entity);
    }

    /** The entities of that class whose position lies in the box. */
    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && box.contains(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }
}
