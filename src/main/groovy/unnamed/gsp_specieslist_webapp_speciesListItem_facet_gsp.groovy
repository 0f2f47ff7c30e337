/*
 * Renders one facet block: a heading for key, up to four filter links from values, and, when there
 * are more than four values, a "choose more" toggle that reveals a box listing every value with
 * its count. Each value is an array `arr`; isProperty decides which array slots hold the label,
 * count and filter. Every link goes back to the list action with the current id, q and max, plus a
 * filter list built by sl.buildFqList from fqs and the chosen value.
 */
package unnamed

import au.org.ala.specieslist.QueryService

import org.grails.gsp.GroovyPage

class gsp_specieslist_webapp_speciesListItem_facet_gsp extends GroovyPage {
public String getGroovyPageFileName() { "/WEB-INF/grails-app/views/speciesListItem/_facet.gsp" }
public Object run() {
Writer out = getOut()
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
// facetId is key turned into an element id with the "facet" prefix, and is printed as the block's
// id further down.
invokeTag('set','g',3,['var':("facetId"),'value':(sl.facetAsId(key: (key), prefix: "facet"))],-1)
printHtmlPart(1)
expressionOut.print(key)
printHtmlPart(2)
expressionOut.print(facetId)
printHtmlPart(3)
invokeTag('set','g',7,['var':("i"),'value':(0)],-1)
printHtmlPart(4)
// Shows at most four values: with 2 values the loop prints 2 links; with 10 it stops after 4.
while(i<4 && i < values.size()) {
printHtmlPart(5)
invokeTag('set','g',9,['var':("arr"),'value':(values[i])],-1)
printHtmlPart(5)
// Property values display arr[2], or arr[1] when arr[2] is empty, show arr[3] as the count, and
// filter on "kvp arr[0]:arr[1]".
if(isProperty) {
printHtmlPart(6)
createTagBody(3, {->
printHtmlPart(7)
expressionOut.print(arr[2] ?: arr[1])
printHtmlPart(8)
expressionOut.print(arr[3])
printHtmlPart(9)
})
invokeTag('link','g',15,['action':("list"),'id':(params.id),'params':([fq:sl.buildFqList(fqs:fqs, fq:"kvp ${arr[0]}:${arr[1]}"), q: params.q ?: null, max: params.max])],3)
printHtmlPart(10)
}
else {
printHtmlPart(6)
createTagBody(3, {->
printHtmlPart(7)
expressionOut.print(arr[0])
printHtmlPart(8)
expressionOut.print(arr[1])
printHtmlPart(11)
})
// The MATCHED_FAMILY key is written into the filter as 'matched family'; any other key is used as
// is.
invokeTag('link','g',24,['action':("list"),'id':(params.id),'params':([fq:sl.buildFqList(fqs:fqs, fq:"${QueryService.MATCHED_FAMILY.equals(key) ? 'matched family' : key}:${arr[0]}"), q: params.q ?: null, max: params.max])],3)
printHtmlPart(10)
}
printHtmlPart(5)
// i is only advanced here, so dropping this line makes the loop endless.
i++
printHtmlPart(4)
}
printHtmlPart(4)
// The toggle and the hidden box take their ids from the same key, with the prefixes "#div",
// "multi" and "div".
if(values.size() > 4) {
printHtmlPart(12)
expressionOut.print(sl.facetAsId(key: key, prefix: "#div"))
printHtmlPart(13)
expressionOut.print(sl.facetAsId(key: key, prefix: "multi"))
printHtmlPart(14)
expressionOut.print(message(code:'public.lists.facets.refine.showhide.tooltip', 'default':'See full list of values'))
printHtmlPart(15)
expressionOut.print(message(code:'public.lists.facets.refine.showhide.text', 'default':'choose more...'))
printHtmlPart(16)
expressionOut.print(sl.facetAsId(key: key, prefix: "div"))
printHtmlPart(17)
expressionOut.print(message(code:'public.lists.facets.refine.box.header', 'default':'Refine your search'))
printHtmlPart(18)
expressionOut.print(key)
printHtmlPart(19)
expressionOut.print(message(code:'generic.lists.button.Count.label', 'default':'Count'))
printHtmlPart(20)
// Lists every value, including the four already shown, each as a filter link followed by its
// count.
for( arr in (values) ) {
printHtmlPart(21)
if(isProperty) {
printHtmlPart(22)
createTagBody(4, {->
expressionOut.print(arr[2] ?: arr[1])
})
invokeTag('link','g',62,['action':("list"),'id':(params.id),'params':([fq:sl.buildFqList(fqs:fqs, fq:"kvp ${arr[0]}:${arr[1]}"), q: params.q, max: params.max])],4)
printHtmlPart(23)
expressionOut.print(arr[3])
printHtmlPart(24)
}
else {
printHtmlPart(22)
createTagBody(4, {->
expressionOut.print(arr[0])
})
invokeTag('link','g',67,['action':("list"),'id':(params.id),'params':([fq:sl.buildFqList(fqs:fqs, fq:"${QueryService.MATCHED_FAMILY.equals(key) ? 'matched family' : key}:${arr[0]}"), q: params.q, max: params.max])],4)
printHtmlPart(23)
expressionOut.print(arr[1])
printHtmlPart(24)
}
printHtmlPart(25)
}
printHtmlPart(26)
expressionOut.print(message(code:'data-dismiss-close', 'default':'Close'))
printHtmlPart(27)
}
printHtmlPart(28)
}
public static final Map JSP_TAGS = new HashMap()
/**
 * Points this page at the shared JSP_TAGS map, which is created empty.
 */
protected void init() {
	this.jspTags = JSP_TAGS
}
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1719979839624L
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'html'
public static final String TAGLIB_CODEC = 'none'
}
