// Stand-in for DataFixerUpper's type application marker: F applied to A.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
