/*
 * A standalone main that prints the name of each field declared on class_1856, using reflection.
 */
package com.zenlaria;

import java.lang.reflect.Field;

import net.minecraft.class_1856;

public class TestFields {
    public static void main(String[] args) {
        for (Field f : class_1856.class.getDeclaredFields()) {
            System.out.println("FIELD: " + f.getName());
        }
    }
}
