package au.org.ala.specieslist

/**
 * The sl tags that the facet page calls; both return values.
 */
class SpeciesListTagLib {
    static namespace = 'sl'
    static returnObjectForTags = ['facetAsId', 'buildFqList']

    /**
     * The key made into an element id: each character that is not a letter or a digit becomes _, the prefix in front.
     */
    Closure facetAsId = { attrs -> attrs.prefix + attrs.key.replaceAll(/[^\p{L}\p{N}]/, '_') }

    /**
     * A new filter list: every entry of fqs (a list, a single String or null), then fq unless it is there already.
     */
    Closure buildFqList = { attrs ->
        def fqs = attrs.fqs == null ? [] : attrs.fqs instanceof String ? [attrs.fqs] : new ArrayList(attrs.fqs)
        String fq = attrs.fq
        if (!fqs.contains(fq)) fqs << fq
        fqs
    }
}
