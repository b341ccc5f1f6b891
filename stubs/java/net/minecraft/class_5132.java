// Stand-in for Minecraft's DefaultAttributeContainer (net.minecraft.entity.attribute.DefaultAttributeContainer).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> baseValues;

    private class_5132(Map<class_6880<class_1320>, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public static class_5133 builder() {
        return new class_5133();
    }

    /** A fresh attribute instance per attribute, for one entity. */
    public Map<class_6880<class_1320>, class_1324> createInstances() {
        Map<class_6880<class_1320>, class_1324> instances = new LinkedHashMap<>();
        baseValues.forEach((attribute, base) -> instances.put(attribute, new class_1324(attribute, base)));
        return instances;
    }

    /** Builder */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        /** add: the attribute at its default value. */
        public class_5133 method_26867(class_6880<class_1320> attribute) {
            baseValues.put(attribute, attribute.comp_349().getDefaultValue());
            return this;
        }

        /**
         * Leaves the builder usable for further adds, while Minecraft's builder throws on changes
         * after build.
         */
        public class_5132 build() {
            return new class_5132(new LinkedHashMap<>(baseValues));
        }
    }
}
