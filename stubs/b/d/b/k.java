// Stand-in for Kotlin's PropertyReference1Impl under the short name the shipped app calls it by.
package b.d.b;

import b.f.e;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KDeclarationContainer;

/**
 * Names a delegated property of a class by its name and getter signature.
 */
public final class k extends PropertyReference1Impl implements e {
    public k(KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
