// Stand-in for DataFixerUpper's MapCodec: the mod only holds its block's codec, and nothing encodes with it.
package com.mojang.serialization;

public class MapCodec<A> {}
