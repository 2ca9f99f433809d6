package app.resolver;

import cache.CacheLookup;
import fallback.FallbackLookup;
import index.IndexLookup;
import local.LocalLookup;

public class TypeResolver {

    // Tries each lookup in turn and returns the first non-null result.
    public static ResolvedType resolve(String symbol) {

        ResolvedType result;

        // The order sets precedence: once NameLookup resolves a symbol, the later lookups are
        // never called, so moving a call changes which source wins.
        result = NameLookup.lookup(symbol);
        if (result != null) return result;

        result = CacheLookup.lookup(symbol);
        if (result != null) return result;

        result = IndexLookup.lookup(symbol);
        if (result != null) return result;

        result = LocalLookup.lookup(symbol);
        if (result != null) return result;

        // The last result goes back unchecked, so if FallbackLookup yields null, resolve returns
        // null to its caller.
        return FallbackLookup.lookup(symbol);
    }
}
