/*
 * Renders the facet page through RenderFacet.render with a fixed filter list and request params,
 * then checks substrings of the HTML; the last two tests call the sl tags directly.
 */
package au.org.ala.specieslist

import org.junit.Test

import static org.junit.Assert.*

class FacetPageTest {
    // With the default, n gives n pairs of value and count, e.g. n=3 gives
    // [V1,10],[V2,20],[V3,30]; every render shares fqs k:P and g:A and params id, q and max.
    static String render(String key, int n, List values = (1..n).collect { ["V$it", it * 10] }, boolean isProperty = false) {
        RenderFacet.render(key: key, isProperty: isProperty, values: values, fqs: ['k:P', 'g:A'], params: [id: 'dr1', q: 'w', max: 10])
    }

    @Test
    void plainFacetShowsFourLinksThenToggleAndBox() {
        def html = render('genus', 6)
        assertTrue(html.contains('<h4>genus</h4>\n<ul id="facetgenus">'))
        // Each link repeats the existing filters URL-encoded (':' as %3A), then the facet's own
        // filter, so six values still give only four list links.
        assertEquals(4, html.count('<li><a href="/speciesListItem/list/dr1?fq=k%3AP&fq=g%3AA&fq=genus%3AV'))
        assertTrue(html.contains('V4&q=w&max=10">V4 (40)</a>'))
        assertTrue(html.contains('"#divgenus" id="multigenus" title="See full list of values">choose more...</a>\n<div style="display:none" id="divgenus">'))
        assertEquals(6, html.count('<tr><td><a href="/speciesListItem/list/dr1?fq=k%3AP&fq=g%3AA&fq=genus%3AV'))
        assertTrue(html.contains('>V6</a></td><td>60</td>'))
        assertTrue(html.contains('>Close</button>'))
    }

    @Test
    void propertyFacetShowsLabelOrValueWithCountAndFiltersOnPair() {
        // Property values are key, value, label and count; the empty label of blue makes the link
        // show the value.
        def html = render('c', 0, [['c', 'red', 'Red', 3], ['c', 'blue', '', 2]], true)
        assertTrue(html.contains('fq=kvp+c%3Ared&q=w&max=10">Red (3)</a>'))
        assertTrue(html.contains('fq=kvp+c%3Ablue&q=w&max=10">blue (2)</a>'))
    }

    @Test
    void atMostFourValuesHaveNoToggleAndNoBox() {
        def html = render('genus', 4)
        assertEquals(4, html.count('<li><a'))
        assertFalse(html.contains('display:none'))
    }

    @Test
    void matchedFamilyKeyFiltersAsMatchedFamily() {
        // Nine is four list links plus five table rows, all filtering on 'matched family'.
        assertEquals(9, render(QueryService.MATCHED_FAMILY, 5).count('fq=matched+family%3AV'))
    }

    @Test
    void markupIsEscaped() {
        assertTrue(render('genus', 0, [['<b>A</b>', 1]]).contains('>&lt;b&gt;A&lt;/b&gt; (1)</a>'))
    }

    @Test
    void facetAsIdPutsPrefixBeforeKeyWithUnderscores() {
        assertEquals('#divmatched_family9', new SpeciesListTagLib().facetAsId(key: 'matched family9', prefix: '#div'))
    }

    @Test
    void buildFqListCopiesFqsAndAddsFqOnce() {
        def tags = new SpeciesListTagLib()
        def fqs = ['b', 'a']
        assertEquals(['a'], tags.buildFqList(fqs: null, fq: 'a'))
        assertEquals(['b', 'a'], tags.buildFqList(fqs: 'b', fq: 'a'))
        // 'a' is already in fqs, so it is not added twice.
        assertEquals(fqs, tags.buildFqList(fqs: fqs, fq: 'a'))
        assertEquals(['b', 'a', 'c'], tags.buildFqList(fqs: fqs, fq: 'c'))
        // The caller's list is copied, not changed.
        assertEquals(['b', 'a'], fqs)
    }
}
