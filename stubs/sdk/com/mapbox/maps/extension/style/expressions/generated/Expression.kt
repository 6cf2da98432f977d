// Stand-in for the Mapbox Maps SDK's style expressions (com.mapbox.maps), which no registry here
// serves: a builder holds the operator of the expression it builds.
package com.mapbox.maps.extension.style.expressions.generated

class Expression {
    class ExpressionBuilder(val operator: String)
}
